package http

/** The outcome of one request: what came back, and the failure if there was one. */
data class ApiResult<V>(val data: V?, val error: Exception?)
