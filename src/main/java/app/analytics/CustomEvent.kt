/*
 * Builds an analytics record whose "event" field is the caller's event name rather than a fixed
 * tag. It adds the timestamp, a per-call UUID nonce and the fields of extraJson, and returns them
 * as a one-element JsonArray.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * 一般事件，内部抽象
 *
 * @param event      eventName
 * @param extraJson  subBehaviorId
 */
class CustomEvent(private val event: String, private val extraJson: JsonObject) : EmptyEvent() {
    public override fun collectData(context: Context): JsonArray {
        val appealGroup = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty("event", event)
        //sub_behavior_id由接口传入，因此由接口处理
        jsonObject.addProperty("timestamp", TimeUtils.currentTimeMillis())
        // Each collectData call yields a different nonce_id, so collecting the same event twice
        // gives two distinguishable records.
        jsonObject.addProperty("nonce_id", java.util.UUID.randomUUID().toString())
        if (extraJson != null) {
            for (key in extraJson.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    val value = extraJson.get(key)
                    value?.let { jsonObject.add(key, it) }
                }
            }
        }
        appealGroup.add(jsonObject)
        return appealGroup
    }
}
