/*
 * Holds YouTube player parameters in a JSONObject, and toString returns it as JSON text. Builder
 * fills fixed defaults in its init block. DEFAULT starts from those defaults and switches controls
 * on.
 */
package app.youtube

import org.json.JSONException
import org.json.JSONObject

class YouTubePlayerParams(val params: JSONObject) {
    class Builder {
        val params: JSONObject = JSONObject()

        /**
         * JSONObject.put replaces an existing key, so DEFAULT ends with controls 1, not the 0 set
         * in init. A null key makes put throw, and that is rethrown as RuntimeException.
         */
        fun addParam(value: Int, key: String?) {
            try {
                params.put(key, value)
            } catch (e: JSONException) {
                throw RuntimeException("Illegal JSON value $key: $value")
            }
        }

        init {
            addParam(0, "autoplay")
            addParam(0, "mute")
            addParam(0, "controls")
            addParam(1, "enablejsapi")
            addParam(0, "fs")
            try {
                params.put("origin", "https://www.youtube.com")
            } catch (e: JSONException) {
                throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
            }
            addParam(0, "rel")
            addParam(3, "iv_load_policy")
            addParam(0, "cc_load_policy")
        }
    }

    override fun toString(): String {
        return params.toString()
    }

    companion object {
        @JvmField
        val DEFAULT: YouTubePlayerParams = Builder().let {
            it.addParam(1, "controls")
            YouTubePlayerParams(it.params)
        }
    }
}
