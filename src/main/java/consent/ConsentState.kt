package consent

/** True while the splash waits for the UMP consent answer. */
object ConsentState {
    @JvmField
    var isRequesting: Boolean = false
}
