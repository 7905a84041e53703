/*
 * Builds the analytics record for a core behavior. collectData wraps one object tagged
 * "coreBehavior" with the behavior id, current time and a new UUID nonce, then copies the fields
 * of subBehaviorJson; EventTracker.track posts this event carrying its "sub_behavior_id" field.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * 核心行为事件，内部抽象
 *
 * @param eventId          behaviorId
 * @param subBehaviorJson  subBehaviorId
 */
class CoreBehaviorEvent(private val eventId: String, private val subBehaviorJson: JsonObject?) : EmptyEvent() {
    public override fun collectData(context: Context): JsonArray {
        val appealGroup = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty("event", "coreBehavior")
        jsonObject.addProperty("behavior_id", eventId)
        //sub_behavior_id由接口传入，因此由接口处理
        jsonObject.addProperty("timestamp", TimeUtils.currentTimeMillis())
        jsonObject.addProperty("nonce_id", java.util.UUID.randomUUID().toString())
        // A null subBehaviorJson adds nothing; otherwise each non-empty key is copied in and
        // overwrites a fixed field of the same name.
        subBehaviorJson?.let { json ->
            for (key in json.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    val value = json.get(key)
                    if (value != null) {
                        jsonObject.add(key, value)
                    }
                }
            }
        }
        appealGroup.add(jsonObject)
        return appealGroup
    }
}
