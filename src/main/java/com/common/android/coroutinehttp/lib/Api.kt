/*
 * Wraps a Retrofit service so calls return an ApiResult of data or error instead of throwing.
 * initApi must run first to create the service. requestData then passes a block through
 * handleRequest, which checks connectivity, retries and asks the error handler. It also goes
 * through realRequest, which runs the block on the request dispatcher and turns a non-OK
 * ApiResponse into ApiException.
 */
package com.common.android.coroutinehttp.lib

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.google.gson.Gson
import api.ApiResponse
import http.ApiResult
import http.ErrorHandler
import http.RequestConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * 封装请求的重试与错误处理，通过传入的RequestConfig 配置每次请求
 *
 * 泛型传入需要替换Retrofit中create方法的接口
 */
class Api<T : Any> {

    //用于检查网络连接
    private var application: Application? = null

    //错误提示
    private var errorHandler: ErrorHandler<T>? = null

    //协程请求调度器
    private var requestDispatcher: CoroutineDispatcher = Dispatchers.IO

    //创建了被代理的对象
    var service: T? = null
        /**
         * Only initApi assigns it; until then realRequest throws, and that error ends up in the
         * returned ApiResult.
         */
        private set

    fun initApi(
        application: Application,
        baseUrl: String,
        api: Class<T>,
        errorHandler: ErrorHandler<T>? = null,
        apiRequestDispatcher: CoroutineDispatcher = Dispatchers.IO,
        client: OkHttpClient? = null,
        vararg interceptors: Interceptor
    ) {
        this.application = application
        this.errorHandler = errorHandler
        this.requestDispatcher = apiRequestDispatcher
        // The default client, with 10 s timeouts, is built only when no client is given, and only
        // then are the interceptors added.
        val realClient = client ?: run {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(10L, TimeUnit.SECONDS)
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            clientBuilder.build()
        }
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(realClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        service = retrofitBuilder.build().create(api)
    }


    /**
     * 处理链接错误
     */
    private suspend fun <V> handleRequest(
        requestConfig: RequestConfig,
        block: suspend T.() -> V
    ): ApiResult<V> {

        return try {
            val appContext = application
            // With no application the connectivity check is skipped and the request is sent
            // directly.
            if (appContext != null) {
                val connectivityManager =
                    (appContext.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                val isConnected: Boolean = activeNetwork != null && activeNetwork.isConnected &&
                        activeNetwork.isAvailable
                if (isConnected) {
                    // 执行网络请求
                    ApiResult(realRequest(block = block), null)
                } else {
                    //这里的错误被下方catch捕捉
                    throw UnknownHostException()
                }
            } else {
                ApiResult(realRequest(block = block), null)
            }

        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine is not retried or reported as a
            // failed request.
            if (e is CancellationException) throw e
            if (requestConfig.retries > 0) {
                // The count lives on the caller's RequestConfig and is used up: retries = 2 gives
                // at most three attempts and two onRetry calls, and a reused config keeps the
                // lowered count.
                requestConfig.retries = requestConfig.retries - 1
                //重试回调
                requestConfig.onRetry?.invoke()
                //递归
                return handleRequest(requestConfig, block = block)
            }
            Log.w("Api", "handleRequest: exception -> $e")
            if (!requestConfig.silent) {
                val handler = errorHandler
                // A true result from the handler reruns the request with retries now at zero, so a
                // further failure goes straight back to the handler.
                if (handler != null && handler.handle(e)) {
                    return handleRequest(requestConfig, block = block)
                }
            }
            ApiResult(null, e)
        }
    }

    /**
     * 包装
     */
    private suspend fun <V> realRequest(block: suspend T.() -> V): V {
        // 请求
        if (service == null) {
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
        }
        // The block runs on requestDispatcher, Dispatchers.IO by default; a null result becomes
        // IllegalStateException.
        val response = withContext(requestDispatcher) {
            service!!.block()
        } ?: throw IllegalStateException("null response")
        //判断 是否是ApiResponse 类， 这里可能外部的接口返回值 是其他类而非ApiResponse
        if (response is ApiResponse<*>) {
            // Only ApiResponse results are checked; other types pass through, and a null msg
            // becomes an empty string in the exception.
            if (!response.isCodeOk()) { //是否非可处理的状态码
                val code = response.code()
                throw ApiException(code = code, msg = response.msg() ?: "")
            }
        }

        return response
    }

    /**
     * 请求数据
     */
    suspend fun <V> requestData(
        requestConfig: RequestConfig,
        block: suspend T.() -> ApiResponse<V>
    ): ApiResult<V> {
        val result = handleRequest(requestConfig = requestConfig, block = block)
        val response = result.data
        val error = result.error
        // A response with null data and no error still counts as a failure and is returned with
        // IllegalStateException("null response data").
        return if (response?.data() != null) {
            ApiResult(response.data(), error)
        } else if (error != null) {
            ApiResult(null, error)
        } else {
            ApiResult(null, IllegalStateException("null response data"))
        }
    }
}
