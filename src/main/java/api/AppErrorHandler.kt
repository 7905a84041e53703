package api

import com.health.luna.utils.LogUtil2
import http.ErrorHandler

/** Logs a failed backend request; the request is not sent again. */
class AppErrorHandler : ErrorHandler<LunaApi> {
    override fun handle(e: Exception): Boolean {
        LogUtil2.errorWithTag("request failed: $e", "AppErrorHandler")
        return false
    }
}
