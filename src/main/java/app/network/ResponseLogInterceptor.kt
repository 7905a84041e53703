/*
 * Passes each request on and inspects its response body without consuming it. Exceptions from the
 * chain become the response built by LunaApiClient.buildErrorResponse. Otherwise the request path
 * is logged under the TokenInterceptor tag, and only if obtaining it throws are the path and body
 * text sent to Crashlytics as a log plus the exception. The original response is returned.
 */
package app.network

import android.text.TextUtils
import api.LunaApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.health.luna.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

class ResponseLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        val originRequest = chain.request()
        try {
            response = chain.proceed(originRequest)
        } catch (e: Exception) {
            return LunaApiClient.buildErrorResponse(e, originRequest)
        }
        val httpUrl = originRequest.url
        // read a copy of the body so the original stays unconsumed
        val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
        if (!TextUtils.isEmpty(responseBodyString)) {
            var path = ""
            try {
                path = httpUrl.toUrl().path
                LogUtil.debugWithTag("request  $path", "TokenInterceptor")
            } catch (e: Exception) {
                e.printStackTrace()
                // Reporting has its own try, so a second failure only prints a stack trace.
                try {
                    path = httpUrl.toUrl().path
                    val message = "requestApi: $path, response json: $responseBodyString"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
        return response
    }
}
