/*
 * Builds a text fingerprint of the app's own signing certificates. It reads the package's
 * signatures, hashes each one with SHA1, Base64-encodes the digest and joins the entries with ":".
 * A missing package or a missing SHA1 algorithm yields an empty string, and other exceptions
 * propagate.
 */
package app.security.signature

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@SuppressLint("PackageManagerGetSignatures")
object AppSignatureHelper {
    fun getSignatureSha1(ctx: Context): String {
        return try {
            val packageInfo = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )

            val signatures = packageInfo.signatures
            val signatureString = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                // digest() resets the MessageDigest, so each signature is hashed on its own.
                // Base64.DEFAULT ends each encoded digest with a newline, and that newline stays
                // in the result. For two signatures the result is "A\n:B\n".
                messageDigest.update(signature.toByteArray())
                val signBase64 = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
                signatureString.append(signBase64).append(":")
            }
            // This strips the trailing ":". With no signatures the builder stays empty and the
            // result is "".
            if (signatureString.isNotEmpty()) {
                signatureString.setLength(signatureString.length - 1)
            }

            val signature = signatureString.toString()
            signature
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
