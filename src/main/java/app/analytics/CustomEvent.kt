package app.analytics

import android.content.Context
import android.text.TextUtils
import app.time.EmptyEvent
import app.time.TimeUtils
import com.google.gson.e
import com.google.gson.j_2

/**
 * 一般事件，内部抽象
 *
 * @param event      eventName
 * @param extraJson  subBehaviorId
 */
class CustomEvent(private val event: String, private val extraJson: j_2) : EmptyEvent() {
    /**
     * The event name comes from the caller; the rest matches the other event types.
     */
    public override fun collectData(context: Context): e {
        val appealGroup = e()
        val jsonObject = j_2()
        jsonObject.m("event", event)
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
