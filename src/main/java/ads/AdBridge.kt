package ads

/** What the ad layer asks of its host: the ids, event reports, and the end of its init. */
interface AdBridge {
    fun requestDeviceIds(call: (Pair<String, String>) -> Unit)

    fun logEvent(eventId: String, vararg pairs: Pair<String, String>)

    fun onInitialized()
}
