package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.e
import com.google.gson.j_2

/**
 * 核心行为事件，内部抽象
 *
 * @param eventId          behaviorId
 * @param subBehaviorJson  subBehaviorId
 */
class CoreBehaviorEvent(private val eventId: String, private val subBehaviorJson: j_2?) : EmptyEvent() {
    /**
     * Returns an array holding one object: event type, behavior id, timestamp and nonce, then the
     * caller's fields.
     */
    public override fun collectData(context: Context): e {
        val appealGroup = e()
        val jsonObject = j_2()
        jsonObject.m("event", "coreBehavior")
        jsonObject.m("behavior_id", eventId)
        //sub_behavior_id由接口传入，因此由接口处理
        jsonObject.l("timestamp", TimeUtils.currentTimeMillis())
        jsonObject.m("nonce_id", com.vungle.warren.utility.e.I())
        // A null subBehaviorJson sends only the fixed fields; entries with empty keys or null
        // values are skipped.
        subBehaviorJson?.let { json ->
            for (key in json.n.keys) {
                if (!TextUtils.isEmpty(key)) {
                    val value = json.o(key)
                    if (value != null) {
                        jsonObject.j(value, key)
                    }
                }
            }
        }
        appealGroup.j(jsonObject)
        return appealGroup
    }
}
