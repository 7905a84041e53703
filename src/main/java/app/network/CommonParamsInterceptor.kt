/*
 * Adds common headers to each outgoing request and signs them. It first gives a POST without a
 * usable body an empty JSON object. It then builds a JSON object of device, app, locale and
 * network details and sends it as the base header, along with a fresh nonce, a millisecond
 * timestamp and the user token when present. A sign header carries the uppercased MD5 hex of base,
 * nonce, timestamp and a key joined in query form. Exceptions from the rest of the chain become a
 * response from LunaApiClient.buildErrorResponse instead of propagating.
 */
package app.network

import android.os.Build
import android.text.TextUtils
import api.LunaApiClient
import device.DeviceIds
import app.locale.LocaleUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.health.luna.CustomApp
import com.health.luna.network.UserControl
import com.health.luna.utils.LogUtil
import java.util.UUID
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        if (originalRequest.method == "POST") {
            val body = originalRequest.body
            // A missing body, or one whose length is zero or unknown (-1) and which has no content
            // type, is replaced by {} so that such a POST carries JSON.
            if (body == null || body.contentLength() <= 0 && body.contentType() == null) {
                val emptyBody =
                    "{}".toRequestBody("application/json;charset=utf-8".toMediaType())
                builder.post(emptyBody)
            }
        }
        val json = JsonObject()
        json.addProperty("device_id", DeviceIds.getDeviceId(CustomApp.instance))
        json.addProperty("platform", "1")
        json.addProperty("device_model", Build.BRAND + " " + Build.MODEL)
        json.addProperty("app_lang", LocaleUtils.getServiceLanguage())
        json.addProperty("sys_lang", app.tint.LocaleUtils.getLocale().language)
        json.addProperty("client_version", "2.11.2")
        json.addProperty("app_version", 10201102)
        json.addProperty("sys_version", Build.VERSION.RELEASE)
        json.addProperty("channel", "")
        // If reading the country or time zone throws, those two fields are left out and the
        // request continues.
        try {
            val country = Locale.getDefault().country
            json.addProperty("country", country)
            val tz = TimeZone.getDefault()
            val timename = tz.getDisplayName(false, TimeZone.SHORT)
            val gmtStr = RequestSigner.formatGmtOffset(tz)
            json.addProperty("time_zone", gmtStr)
            LogUtil.debug("Local: displayName $timename GMTStr $gmtStr")
        } catch (e: Exception) {
        }
        json.addProperty("package_name", "com.appsky.calendar.periodtracker")
        json.addProperty("guid", DeviceIds.getGuid(CustomApp.instance))
        json.addProperty("network_type", NetworkUtils.getNetworkType().name)

        val base = json.toString()
        builder.addHeader("base", base)
        builder.addHeader("version", "10001")
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        builder.addHeader("nonce", nonce)
        builder.addHeader("timestamp", timestamp.toString())
        // The token header is omitted for a null or empty token.
        val token = UserControl.getToken()
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token)
        }
        // The string must use exactly the values sent in the base, nonce and timestamp headers, in
        // this order, for a receiver to recompute the same sign.
        val toEncrypt = StringBuffer("base=")
            .append(base)
            .append("&nonce=")
            .append(nonce)
            .append("&timestamp=")
            .append(timestamp)
            .append("&key=")
            .append("YOUR_SIGN_KEY")
            .toString()

        // lower-case hex MD5 of the signing string, empty if hashing fails
        val md = toEncrypt?.let {
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val byteArray = md5.digest(it.toByteArray(Charset.forName("UTF-8")))
                val md5StrBuff = java.lang.StringBuilder()
                for (i in byteArray.indices) {
                    // Masking gives 0 to 255, and values below 16 get a leading zero so each byte
                    // becomes two hex digits; for example, 10 becomes 0a.
                    val value = byteArray[i].toInt() and 0xFF
                    if (value < 16) {
                        md5StrBuff.append("0")
                    }
                    md5StrBuff.append(Integer.toHexString(value))
                }
                md5StrBuff.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }


        builder.addHeader("sign", md!!.uppercase(Locale.getDefault()))
        return try {
            chain.proceed(builder.build());
        } catch (e: Exception) {
            LunaApiClient.buildErrorResponse(e, originalRequest)
        }
    }
}
