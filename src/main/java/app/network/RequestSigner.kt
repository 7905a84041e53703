package app.network

import com.health.luna.network.UserControl
import com.vungle.warren.utility.e
import java.util.TimeZone

object RequestSigner {
    // Decrypts the AES key with the last 16 characters of the session id, then the sign key with that AES key
    fun unwrapKey(aes_key: String, sign_key: String): String {
        val sessionId = "" + UserControl.getSessionId()
        val retKey = sessionId.substring(sessionId.length - 16)
        var result: String = e.x(aes_key, retKey, retKey)
        result = e.x(sign_key, result, result)
        return result
    }

    fun formatGmtOffset(tz: TimeZone): String {
        val timeMillis = System.currentTimeMillis()
        val totalOffset = tz.getOffset(timeMillis)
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
