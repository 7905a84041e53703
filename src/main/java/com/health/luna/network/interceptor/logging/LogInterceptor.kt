/*
 * Wraps each call in two debug lines under the tag LogInterceptor and measures the time spent in
 * chain.proceed.
 */
package com.health.luna.network.interceptor.logging

import com.health.luna.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request (method, URL) and its reply (code, time taken). */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        LogUtil.debugWithTag("--> ${request.method} ${request.url}", "LogInterceptor")
        // If proceed throws, the exception passes on and no reply line is logged.
        val response = chain.proceed(request)
        // Integer division truncates: 2,999,999 ns elapsed logs as 2ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        LogUtil.debugWithTag("<-- ${response.code} ${request.url} (${tookMs}ms)", "LogInterceptor")
        return response
    }
}
