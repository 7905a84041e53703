/*
 * Signs every request that passes through this OkHttp interceptor and, when possible, decrypts its
 * response. It first gives a bodiless POST an empty JSON object, then builds one JSON string of
 * device, app and locale values and sends it as the "base" header with a fresh nonce and a
 * timestamp. The same string, nonce and timestamp feed two uppercase MD5 signatures. "sign" covers
 * base, nonce, timestamp and key. "c_sign" also covers the trimmed URL path and the MD5 of the
 * app's first signing certificate. The response then goes through decryptResponse, and any
 * exception becomes a response from LunaApiClient.buildErrorResponse.
 */
package app.weather.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import api.LunaApiClient
import app.network.RequestSigner
import app.util.hash.Md5Utils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.network.UserControl
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.news.entity.CryptResp
import com.health.luna.utils.LogUtil
import java.util.UUID
import device.DeviceIds
import json.GsonProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone

class TaskHeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //首先初始化消息体 如果尚未初始化 会有问题
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        if ("POST" == originRequest.method) {
            val originBody = originRequest.body
            // && binds tighter than ||, so the body is replaced when it is null, or when it has no
            // length and no content type; an empty body that declares a content type is kept.
            if (originBody == null || originBody.contentLength() <= 0 && originBody.contentType() == null) {
                val newRequestBody = "{}".toRequestBody("application/json;charset=utf-8".toMediaType())
                builder.post(newRequestBody)
            }
        }

        val originParamsJson = JsonObject()

        var request = builder.build()
        var originUrl = request.url.toString()

        val builderSign = request.newBuilder()
        val ctx: Context = CustomApp.instance
        originParamsJson.addProperty("device_id", DeviceIds.getDeviceId(ctx))
        originParamsJson.addProperty("os", "1")
        originParamsJson.addProperty("device_model", Build.BRAND + " " + Build.MODEL)

        // Both keys read the same LocaleUtils locale, so they always carry the same language.
        originParamsJson.addProperty("app_lang", app.tint.LocaleUtils.getLocale().language)
        originParamsJson.addProperty("sys_lang", app.tint.LocaleUtils.getLocale().language)

        // Both values are fixed in code here rather than read from the package manager.
        originParamsJson.addProperty("version_name", "2.11.2")
        originParamsJson.addProperty("app_version", 10201102)

        originParamsJson.addProperty("sys_version", Build.VERSION.RELEASE)
        originParamsJson.addProperty("channel", "")
        // If anything in this block throws, "country" and possibly "time_zone" are left out of
        // base, and the request still goes ahead.
        try {
            originParamsJson.addProperty("country", Locale.getDefault().country)
            val zone = TimeZone.getDefault()
            val displayName = zone.getDisplayName(false, TimeZone.SHORT)
            // Worked example: a zone five and a half hours ahead gives "GMT+5:30"; displayName is
            // only logged.
            val GMTStr = getGmt(zone)
            originParamsJson.addProperty("time_zone", GMTStr)
            LogUtil.debug("Local: displayName $displayName GMTStr $GMTStr")
        } catch (ignored: Exception) {
        }

        originParamsJson.addProperty("package_name", "com.example.calendar.periodtracker")

        originParamsJson.addProperty("guid", DeviceIds.getGuid(ctx))
        originParamsJson.addProperty("network_type", NetworkUtils.getNetworkType().name)
        originParamsJson.addProperty("user_id", UserControl.getUserId())
        originParamsJson.addProperty("oe_version", "10001")

        val originParamsJsonString = originParamsJson.toString()
        builderSign.addHeader("base", originParamsJsonString)

        // A random UUID and the wall-clock milliseconds are created once and reused in the headers
        // and in both signature strings, so the server can rebuild the signatures from the
        // headers.
        val nonce = UUID.randomUUID().toString()
        val time = System.currentTimeMillis()
        builderSign.addHeader("nonce", nonce)
        builderSign.addHeader("timestamp", time.toString())

        // This is the same value sent as oe_version inside base.
        builderSign.addHeader("version", "10001")

        // Reads the request body; the text is not used further
        val requestBody = request.body
        if (requestBody != null) {
            val bodyBuffer = Buffer()
            requestBody.writeTo(bodyBuffer)
            // Decoding uses UTF-8 unless the body's content type names another charset.
            var bodyCharset: Charset? = Charset.forName("UTF-8")
            val bodyContentType = requestBody.contentType()
            if (bodyContentType != null) {
                bodyCharset = bodyContentType.charset(bodyCharset)
            }
            TextUtils.isEmpty(bodyBuffer.readString(bodyCharset!!))
        }

        // Keep only the part of the url after the base address
        val baseUrl = ""
        val baseUrlIndex = originUrl.indexOf(baseUrl)
        if (baseUrlIndex >= 0) {
            originUrl = originUrl.substring(baseUrlIndex + baseUrl.length, originUrl.length)
        }

        val key = ""
        // The server must join the fields in this exact order and format, e.g.
        // "base={...}&nonce=<uuid>&timestamp=1700000000000&key=<key>".
        val sb = StringBuilder()
        sb.append("base").append("=").append(originParamsJsonString)
            .append("&nonce=").append(nonce)
            .append("&timestamp=").append(time)
            .append("&key=").append(key)

        val signContent = sb.toString()
        LogUtil.debugWithTag("signContent = $signContent", "TaskHeadInterceptor")
        val sign = Md5Utils.md5Hex(signContent.toByteArray()).uppercase(Locale.getDefault())
        LogUtil.debugWithTag("sign = $sign", "TaskHeadInterceptor")

        var c_sign_s: String? = null
        var signatures_md5: String? = null
        // c_sign is keyed with the hash of the app's signing certificate
        try {
            val pm = ctx.packageManager
            // Only the first signature is hashed. If the lookup throws or returns no signatures,
            // signatures_md5 stays null, and String.format then writes the text "null" as the key.
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = pi?.signatures
            if (signatures != null && signatures.isNotEmpty()) {
                signatures_md5 = Md5Utils.md5Hex(signatures[0].toByteArray())
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        } catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
        }

        // This string differs from the sign input by the added func path, and its key is the
        // certificate hash instead of the key constant.
        c_sign_s = String.format(
            "base=%s&nonce=%s&timestamp=%s&func=%s&key=%s",
            originParamsJsonString,
            nonce,
            time.toString(),
            originUrl,
            signatures_md5
        )
        LogUtil.debugWithTag("c_sign_s = $c_sign_s", "TaskHeadInterceptor")

        // The !! holds because String.format above always returns a string.
        val sign_csign = Md5Utils.md5Hex(c_sign_s!!.toByteArray()).uppercase(Locale.getDefault())
        LogUtil.debugWithTag("c_sign = $sign_csign", "TaskHeadInterceptor")
        builderSign.addHeader("sign", sign)
        builderSign.addHeader("c_sign", sign_csign)

        request = builderSign.build()

        // Both failures from the network and failures escaping decryptResponse are returned as a
        // Response built by LunaApiClient.buildErrorResponse, so callers never see the exception.
        try {
            return decryptResponse(chain.proceed(request))
        } catch (exception: Exception) {
            return LunaApiClient.buildErrorResponse(exception, request)
        }
    }

    companion object {
        /** Replaces an encrypted response body with its decrypted data. */
        @Throws(IOException::class)
        private fun decryptResponse(originResponse: Response): Response {
            // Non-2xx responses are returned untouched.
            if (originResponse.isSuccessful) {
                try {
                    val originResponseBody = originResponse.body
                    if (originResponseBody != null) {
                        val source = originResponseBody.source()
                        // This buffers the whole body. Reading from a clone leaves the original
                        // buffer intact, so originResponse can still be returned and read when
                        // decryption is skipped.
                        source.request(java.lang.Long.MAX_VALUE)
                        val buffer = source.buffer
                        var charset: Charset? = Charset.defaultCharset()
                        val contentType = originResponseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        val resultString = buffer.clone().readString(charset!!)
                        if (!TextUtils.isEmpty(resultString)) {
                            val gson = GsonProvider.getGson()
                            val bodyType = object : TypeToken<BaseResponse<CryptResp?>?>() {}.type
                            val baseResponse: BaseResponse<CryptResp> =
                                gson.fromJson<BaseResponse<CryptResp>>(resultString, bodyType)
                            val code = baseResponse.code
                            val msg = baseResponse.msg
                            val cryptResp = baseResponse.data
                            val id: String = UserControl.getUserId().toString()
                            // Decryption runs only when both crypt fields are present and the user
                            // id text is non-empty; otherwise the original response is kept.
                            if (cryptResp?.sign_key != null && cryptResp.encryp_buffer != null && !TextUtils.isEmpty(
                                    id
                                )
                            ) {
                                val decrypted = RequestSigner.unwrapKey(
                                    cryptResp.sign_key,
                                    cryptResp.encryp_buffer
                                )
                                // If unwrapKey returns an empty result, the code falls through and
                                // the encrypted response is returned.
                                if (!TextUtils.isEmpty(decrypted)) {
                                    // code and decrypted are inserted raw and msg is placed
                                    // unescaped between quotes; e.g. code 0, msg "ok", decrypted
                                    // {"t":1} gives {"code": 0,"message": "ok","data": {"t":1}}.
                                    val decryptedJson =
                                        "{\"code\": " + code + ",\"message\": \"" + msg + "\",\"data\": " + decrypted + "}"
                                    LogUtil.debug("decrypt $decryptedJson")
                                    val decryptedBody: ResponseBody =
                                        decryptedJson.toResponseBody(contentType)
                                    LogUtil.debug("decrypt $decryptedBody")
                                    // The status and headers of the original are kept; only the
                                    // body is swapped.
                                    val result = originResponse.newBuilder()
                                    result.body(decryptedBody)
                                    return result.build()
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Parse or decryption errors are swallowed and the original response is
                    // returned.
                    exception.printStackTrace()
                }
            }
            return originResponse
        }

        /**
         * Hours are truncated toward zero and minutes made absolute. For example, -12600000 ms
         * gives "GMT-3:30", 5 minutes pads to ":05", and a zero offset gives just "GMT". The
         * offset is taken at the current instant, so daylight saving applies.
         */
        fun getGmt(zone: TimeZone): String {
            val offset = zone.getOffset(System.currentTimeMillis())
            val gmtHour = offset / 3600000
            val ourMin = Math.abs(offset % 3600000 / 60000)
            val gmt =
                StringBuffer("GMT").append(if (gmtHour > 0) "+" else "").append(if (gmtHour != 0) gmtHour else "")
                    .append(
                        if (ourMin != 0) {
                            if (ourMin < 10) ":0$ourMin" else ":$ourMin"
                        } else ""
                    )
                    .toString()
            return gmt
        }
    }
}
