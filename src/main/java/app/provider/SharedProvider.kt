/*
 * Exposes the SharedService singleton, fetched afresh through getInstance() on every read.
 */
package app.provider

object SharedProvider {
    val instance: SharedService
        get() = SharedService.getInstance()
}
