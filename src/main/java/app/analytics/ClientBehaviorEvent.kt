/*
 * Builds a single analytics record for a client behavior. collectData returns a one-element
 * JsonArray holding an object tagged "clientBehavior" with the behavior id, the current time and a
 * fresh random nonce, followed by every field of extraJson.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * 用户运营行为事件，内部抽象
 *
 * @param eventId    behaviorId
 * @param extraJson  subBehaviorId
 */
class ClientBehaviorEvent(
    private val eventId: String,
    private val extraJson: JsonObject
) : EmptyEvent() {
    public override fun collectData(context: Context): JsonArray {
        val appealGroup = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty("event", "clientBehavior")
        jsonObject.addProperty("behavior_id", eventId)
        //sub_behavior_id由接口传入，因此由接口处理
        jsonObject.addProperty("timestamp", TimeUtils.currentTimeMillis())
        jsonObject.addProperty("nonce_id", java.util.UUID.randomUUID().toString())
        if (extraJson != null) {
            // Extra fields are added after the fixed ones, so a key such as "timestamp" in
            // extraJson replaces the built value; keys that are empty are skipped.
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
