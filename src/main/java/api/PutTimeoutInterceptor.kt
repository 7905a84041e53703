/*
 * Gives PUT requests 60 s connect, read and write timeouts on the chain, replacing the client's
 * values; every other method proceeds unchanged.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class PutTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.method == "PUT") {
            // PUT 请求单独设置超时时间
            val unit = TimeUnit.SECONDS
            chain.withConnectTimeout(60, unit)
                .withReadTimeout(60, unit)
                .withWriteTimeout(60, unit)
                .proceed(request)
        } else {
            chain.proceed(request)
        }
    }
}
