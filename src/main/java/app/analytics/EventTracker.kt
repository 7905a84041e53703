/*
 * Turns a behavior id plus key/value pairs into a CoreBehaviorEvent and posts it through
 * AgentCore, folding the pairs into one "sub_behavior_id" string.
 */
package app.analytics

import android.os.Bundle
import android.text.TextUtils
import app.time.AgentCore
import com.google.gson.JsonObject

object EventTracker {

    @JvmField
    var eventData: EventData? = null

    @JvmStatic
    fun track(eventId: String?, vararg params: Pair<*, *>?) {
        // Null or empty ids return before anything is built or posted.
        if (TextUtils.isEmpty(eventId)) return
        val jsonObject = JsonObject()
        val bundle = Bundle()
        if (params.isNotEmpty()) {
            var subBehaviorId = ""
            for (param in params) {
                param?.let {
                    // Both parts are cast to String?, so a non-String key or value throws
                    // ClassCastException, and a null part is written as "null". For example,
                    // ("a","1") and ("b","2") build "a=1,b=2,".
                    subBehaviorId += it.first as String? + "=" + it.second as String? + ","
                    bundle.putString(it.first as String?, it.second as String?)
                }
            }
            // Strips the trailing comma, giving "a=1,b=2". With no params the event gets an empty
            // JsonObject.
            if (subBehaviorId.endsWith(",")) {
                subBehaviorId = subBehaviorId.substring(0, subBehaviorId.length - 1)
            }
            jsonObject.addProperty("sub_behavior_id", subBehaviorId)
        }
        AgentCore.instance.postEvent(CoreBehaviorEvent(eventId!!, jsonObject))
    }



    class EventData {
        var level = 0
        var title: String? = null
        var content: String? = null
        var url: String? = null
        var enabled = false
        var callback: EventCallback? = null
        var items: List<String>? = null
    }

    interface EventCallback {
        fun onSuccess()
        fun onFailure()
    }
}
