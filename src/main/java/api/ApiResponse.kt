package api

/** A backend reply as the request layer reads it: a code (ok or not), a message and the data. */
interface ApiResponse<T> {
    fun code(): Int
    fun data(): T?
    fun isCodeOk(): Boolean
    fun msg(): String?
}
