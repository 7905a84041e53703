package ads.report

import android.text.TextUtils

import ads.callback.ReportCallback
import app.debug.AdPlatformSettings

import com.jalvator.ads.admanager.log.AdLog

import hl.b0_2
import hl.c0_2
import hl.f
import hl.m_2
import hl.u_2
import hl.w_2
import hl.x_2

import java.io.IOException
import java.util.concurrent.TimeUnit

internal object NetworkHelper {

    private var jsonMediaType: u_2? = u_2.a_2.b("application/json; charset=utf-8")
    private var httpClient: w_2? = null

    /**
     * The client is built once under the class lock and then shared by every request. The timeouts
     * are 10, 25 and 25 seconds.
     */
    val httpClientSupplier: w_2 get() {
        if (httpClient == null) {
            synchronized(NetworkHelper::class.java) {
                if (httpClient == null) {
                    val builder = w_2.a_2().apply {
                        a = m_2()
                        b(10, TimeUnit.SECONDS)
                        c(25, TimeUnit.SECONDS)
                        d(25, TimeUnit.SECONDS)
                    }

                    httpClient = w_2(builder)
                }
            }
        }
        return httpClient!!
    }

    fun sendGet(url: String) {
        // An empty URL sends nothing.
        if (TextUtils.isEmpty(url)) return

        val builder = x_2.a_2()
        builder.h(url)
        builder.d("GET", null)
        httpClientSupplier.a(builder.b()).c0(object : f {
            // Failures are ignored. On a response only the body is closed, so its connection is
            // not left open.
            override fun a(e: IOException) = Unit
            override fun b(response: c0_2) {
                response.z?.close()
            }
        })
    }

    fun postJson(data: String, url: String, responseCallback: ReportCallback) {
        // The request body is logged only in debug mode.
        if (AdPlatformSettings.isDebugMode()) {
            AdLog.e("c", "send body: $data")
        }
        val builder = x_2.a_2()
        builder.h(url)
        // The media type is rebuilt here if it has been cleared.
        if (jsonMediaType == null) jsonMediaType = u_2.a_2.b("application/json; charset=utf-8")
        val requestBody = b0_2.c(jsonMediaType, data)
        builder.e(requestBody)
        builder.c("Content-Encoding", "gzip")
        // The caller's callback gets the result; no status check happens here.
        httpClientSupplier.a(builder.b()).c0(responseCallback)
    }
}
