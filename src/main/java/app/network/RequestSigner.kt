/*
 * Holds key-unwrapping and time-zone helpers for request handling: unwrapKey chains two AES/CBC
 * decryptions through decrypt, and formatGmtOffset renders a zone's current offset for the
 * time_zone field.
 */
package app.network

import com.health.luna.network.UserControl
import android.util.Base64
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object RequestSigner {
    // Decrypts the AES key with the last 16 characters of the session id, then the sign key with that AES key
    fun unwrapKey(aes_key: String, sign_key: String): String {
        val sessionId = "" + UserControl.getSessionId()
        // The session id text must have at least 16 characters or substring throws, and the same
        // 16 characters serve as both key and IV.
        val retKey = sessionId.substring(sessionId.length - 16)
        var result: String = decrypt(aes_key, retKey, retKey)
        result = decrypt(sign_key, result, result)
        return result
    }

    // AES/CBC of Base64 text with the given key and iv
    fun decrypt(data: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
    }

    fun formatGmtOffset(tz: TimeZone): String {
        val timeMillis = System.currentTimeMillis()
        val totalOffset = tz.getOffset(timeMillis)
        // For example, +5:30 is 19800000 ms, giving minutes 30 and hours 5, so GMT+5:30. An offset
        // of -3:30 gives hours -3 and GMT-3:30, and a zero offset gives GMT.
        val minuteOffset = Math.abs(totalOffset % (60 * 60 * 1000) / (60 * 1000))
        val hourOffset = totalOffset / (60 * 60 * 1000)
        return StringBuffer("GMT").append(if (hourOffset > 0) "+" else "")
            .append(if (hourOffset == 0) "" else Integer.valueOf(hourOffset))
            .append(
                if (minuteOffset == 0) ""
                else if (minuteOffset < 10) ":0$minuteOffset"
                else ":$minuteOffset"
            ).toString()
    }

}
