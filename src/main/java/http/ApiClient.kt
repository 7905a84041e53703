package http

import api.ApiResponse
import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.ApiException
import kotlinx.coroutines.CancellationException

/**
 * Holds one [Api] of the service interface T; the subclass sets it up (base URL, client,
 * interceptors) in [configure], which runs on first use.
 */
abstract class ApiClient<T : Any> {

    private val configured: Api<T> by lazy { Api<T>().also { configure(it) } }

    abstract fun configure(api: Api<T>)

    /** The service built by [configure]. */
    val service: T get() = configured.service!!

    /**
     * Runs one call on the service. A reply whose code is not ok comes back with an
     * [ApiException] beside it; a failure (no connection, a bad reply) comes back as the error.
     */
    suspend fun <V> safeApiCall(block: suspend T.(T) -> V): ApiResult<V> {
        return try {
            val s = service
            val response = s.block(s)
            val error = (response as? ApiResponse<*>)?.takeIf { !it.isCodeOk() }
                ?.let { ApiException(it.code(), it.msg() ?: "") }
            ApiResult(response, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(null, e)
        }
    }
}
