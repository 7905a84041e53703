/*
 * Returns the lowercase hex MD5 digest of a byte array, or an empty string if the MD5 algorithm
 * cannot be obtained.
 */
package app.util.hash

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Utils {
    fun md5Hex(bytes: ByteArray?): String {
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("MD5")
            // A null input is hashed as an empty array.
            md.update(bytes ?: "".toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val digest = md?.digest()?.also {
            val buffer = StringBuffer()
            for (b in it) {
                val number = b.toInt() and 0xff
                val str = Integer.toHexString(number)
                // Single-digit hex values get a leading zero, so byte 0x0A becomes "0a" and every
                // byte gives two characters.
                if (str.length == 1) {
                    buffer.append("0")
                }
                buffer.append(str)
            }
            // This return exits md5Hex from inside the also block.
            return buffer.toString().toLowerCase(Locale.getDefault())
        }

        return ""
    }
}
