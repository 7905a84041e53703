package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.e
import com.google.gson.j_2

/**
 * 用户运营行为事件，内部抽象
 *
 * @param eventId    behaviorId
 * @param extraJson  subBehaviorId
 */
class ClientBehaviorEvent(
    private val eventId: String,
    private val extraJson: j_2
) : EmptyEvent() {
    /**
     * Builds an array holding one clientBehavior object, with the fixed fields first and then
     * extraJson's fields.
     */
    public override fun collectData(context: Context): e {
        val appealGroup = e()
        val jsonObject = j_2()
        jsonObject.m("event", "clientBehavior")
        jsonObject.m("behavior_id", eventId)
        //sub_behavior_id由接口传入，因此由接口处理
        jsonObject.l("timestamp", TimeUtils.currentTimeMillis())
        jsonObject.m("nonce_id", com.vungle.warren.utility.e.I())
        if (extraJson != null) {
            for (key in extraJson.n.keys) {
                // Entries with empty keys or null values are not copied.
                if (!TextUtils.isEmpty(key)) {
                    val value = extraJson.o(key)
                    value?.let { jsonObject.j(it, key) }
                }
            }
        }
        appealGroup.j(jsonObject)
        return appealGroup
    }
}
