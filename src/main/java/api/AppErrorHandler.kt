package api

import com.health.luna.utils.LogUtil
import http.ErrorHandler

/** Logs a failed request (backend or weather API); the request is not sent again. */
class AppErrorHandler<T> : ErrorHandler<T> {
    override fun handle(e: Exception): Boolean {
        LogUtil.errorWithTag("request failed: $e", "AppErrorHandler")
        return false
    }
}
