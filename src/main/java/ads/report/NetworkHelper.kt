/*
 * Sends fire-and-forget GET requests and gzip-compressed JSON POSTs through one OkHttp client that
 * is built lazily and shared by every call. httpClientSupplier creates that client on first use.
 * sendGet and postJson each build a request and enqueue it asynchronously, so neither blocks the
 * caller. postJson logs the body in debug mode, compresses it with gzip and passes the response to
 * the caller's callback, while sendGet throws the response away.
 */
package ads.report

import android.text.TextUtils

import app.debug.AdPlatformSettings

import com.jalvator.ads.admanager.log.AdLog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

internal object NetworkHelper {

    private var jsonMediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Stays null until httpClientSupplier first builds it, and it is only assigned inside the
     * synchronized block.
     */
    private var httpClient: OkHttpClient? = null

    /**
     * The outer check avoids taking the lock once the client exists. The inner check stops two
     * threads that both saw null from each building a client. Connect timeout is 10 s and read and
     * write timeouts are 25 s.
     */
    val httpClientSupplier: OkHttpClient get() {
        if (httpClient == null) {
            synchronized(NetworkHelper::class.java) {
                if (httpClient == null) {
                    val builder = OkHttpClient.Builder().apply {
                        dispatcher(Dispatcher())
                        connectTimeout(10, TimeUnit.SECONDS)
                        readTimeout(25, TimeUnit.SECONDS)
                        writeTimeout(25, TimeUnit.SECONDS)
                    }

                    httpClient = builder.build()
                }
            }
        }
        return httpClient!!
    }

    @JvmStatic
    fun sendGet(url: String) {
        // An empty URL returns before any request is built, so nothing is sent.
        if (TextUtils.isEmpty(url)) return

        val builder = Request.Builder()
        builder.url(url)
        builder.method("GET", null)
        // Failures are ignored. On success only the body is closed, so the connection can be
        // released without the response being read.
        httpClientSupplier.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Unit
            override fun onResponse(call: Call, response: Response) {
                response.body?.close()
            }
        })
    }

    fun postJson(data: String, url: String, responseCallback: Callback) {
        if (AdPlatformSettings.isDebugMode()) {
            AdLog.e("c", "send body: $data")
        }
        val builder = Request.Builder()
        builder.url(url)
        // toMediaTypeOrNull returns null for a string it cannot parse, so parsing is retried here
        // before the body is built.
        if (jsonMediaType == null) jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = gzip(data).toRequestBody(jsonMediaType)
        builder.post(requestBody)
        // The body bytes are gzip while the media type stays JSON, so this header tells the server
        // to decompress before parsing.
        builder.header("Content-Encoding", "gzip")
        httpClientSupplier.newCall(builder.build()).enqueue(responseCallback)
    }

    /**
     * use closes the GZIPOutputStream before toByteArray runs, and closing writes the gzip
     * trailer. Reading the bytes inside the block would give incomplete output.
     */
    private fun gzip(data: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(data.toByteArray(Charsets.UTF_8)) }
        return bytes.toByteArray()
    }
}
