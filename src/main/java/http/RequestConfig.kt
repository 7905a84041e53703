package http

/** How one request is made: retries left, whether failures reach the error handler, a retry callback. */
class RequestConfig(
    var retries: Int = 0,
    val silent: Boolean = false,
    val onRetry: (() -> Unit)? = null
)
