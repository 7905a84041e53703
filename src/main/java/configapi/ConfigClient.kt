package configapi

import org.json.JSONObject

/** The remote-config client RemoteConfigHelper reads: the activated values, then the in-app defaults. */
class ConfigClient {
    val parameterReader = ParameterReader()

    class ParameterReader {
        val activatedCache = ConfigCache()
        val defaultsCache = ConfigCache()
        val listeners = mutableListOf<(String, ConfigSnapshot) -> Unit>()

        /** Tells the listeners that [key] was read from [snapshot]. */
        fun notifyListeners(snapshot: ConfigSnapshot?, key: String) {
            if (snapshot != null) listeners.forEach { it(key, snapshot) }
        }
    }

    class ConfigCache {
        var snapshot: ConfigSnapshot? = null

        fun load(): ConfigSnapshot? = snapshot
    }

    class ConfigSnapshot(val json: JSONObject)
}
