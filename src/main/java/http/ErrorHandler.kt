package http

/** Told of a failed request; returns true to send the request once more. */
interface ErrorHandler<T> {
    fun handle(e: Exception): Boolean
}
