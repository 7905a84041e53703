package api

import http.ApiResult
import okhttp3.Request
import okhttp3.Response

/** The app's backend client: the [LunaApi] service that [AppApiClient] sets up, and the safe call around it. */
object LunaApiClient {

    @JvmStatic
    val instance: LunaApiClient
        get() = this

    val api: LunaApi
        get() = AppApiClient.service

    /** Calls the backend; the block reaches the service as receiver and as `it`. */
    suspend fun <V> safeApiCall(block: suspend LunaApi.(LunaApi) -> V): ApiResult<V> =
        AppApiClient.safeApiCall(block)

    fun buildErrorResponse(e: Exception, request: Request): Response =
        AppApiClient.buildErrorResponse(e, request)
}
