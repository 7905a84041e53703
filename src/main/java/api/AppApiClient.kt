/*
 * Builds the app's one API service. configure assembles an OkHttp client with 10 s connect and 20
 * s read/write timeouts plus four interceptors, then passes it with a base URL and AppErrorHandler
 * to Api.initApi. It keeps the resulting Retrofit service for getApi. buildErrorResponse turns a
 * caught exception into a synthetic response instead of a thrown error.
 */
package api

import com.common.android.coroutinehttp.lib.Api
import com.health.luna.CustomApp
import com.health.luna.network.interceptor.logging.LogInterceptor
import com.health.luna.utils.LogUtil
import http.ApiClient
import app.network.CommonParamsInterceptor
import app.network.ResponseLogInterceptor
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Api 客户端
 */
object AppApiClient : ApiClient<LunaApi>() {

    /**
     * 请求Api
     */
    private lateinit var api: LunaApi

    /**
     * Throws UninitializedPropertyAccessException if read before configure has assigned the
     * lateinit field.
     */
    fun getApi() = api

    override fun configure(api: Api<LunaApi>) {
        // This array is both added to the client and passed to initApi, which adds interceptors
        // only when no client is given, so each runs once.
        val interceptors = arrayOf<Interceptor>(
            PutTimeoutInterceptor(),
            CommonParamsInterceptor(),
            ResponseLogInterceptor(),
            LogInterceptor()
        )
        val application = CustomApp.instance
        // 连接超时 10 秒，读写超时 20 秒
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(10L, unit)
        clientBuilder.readTimeout(20L, unit)
        clientBuilder.writeTimeout(20L, unit)
        // Interceptors run in the order added, so PutTimeoutInterceptor can lengthen timeouts
        // before the other three see the request.
        for (interceptor in interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        val client = clientBuilder.build()

        // The base URL can be overridden with the luna.api.url system property; otherwise the
        // default is used.
        api.initApi(
            application = application,
            baseUrl = System.getProperty("luna.api.url", "https://api.app.example"),
            api = LunaApi::class.java,
            errorHandler = AppErrorHandler(),
            client = client,
            interceptors = *interceptors
        )
        // Here api is the parameter and this.api is the field; the !! throws if initApi left
        // service null.
        this.api = api.service!!
    }

    /**
     * 构建异常回复
     */
    fun buildErrorResponse(e: Exception, request: Request): Response {
        // SocketTimeoutException, UnknownHostException and ConnectionShutdownException are
        // IOException subclasses, so they must precede the IOException branch to get their own
        // messages; a null message becomes the text "null".
        val errorMessage = when (e) {
            is SocketTimeoutException -> "Timeout - Please check your internet connection"
            is UnknownHostException -> "Unable to make a connection. Please check your internet"
            is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
            is IOException -> "Server is unreachable, please try again later."
            is IllegalStateException -> e.message.toString()
            else -> e.message.toString()
        }
        LogUtil.debug("CenterHeadInterceptor error $errorMessage")
        val builder = Response.Builder()
        builder.request(request)
        builder.protocol(Protocol.HTTP_1_1)
        builder.code(999) // 自定义的错误码
        builder.message(errorMessage)
        // The body is the exception's toString wrapped in braces, e.g.
        // {java.net.SocketTimeoutException: timeout}, with no media type.
        builder.body("{$e}".toResponseBody(null))
        return builder.build()
    }
}
