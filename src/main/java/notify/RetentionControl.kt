/*
 * Keeps the last retention push entry and the push type parsed from it. On first use the object
 * creates or reuses the max-importance channel "10000" named "Normal" and keeps its manager.
 * recordRetention reads a JSON PushType from the bundle's "key_type" and stores the entry unless
 * that type is RetainAD or RetainSplash. reset clears both fields.
 */
package notify

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import com.health.luna.utils.LogUtil
import json.GsonProvider

object RetentionControl {
    val notificationManager: NotificationManager
    //记录上一次进入的retention Push
    var pendingRetention: Data? = null
    var currentPushType: PushType? = null

    init {
        notificationManager = PushControl.let {
            NotificationSettingsHelper.createDefaultChannel(CustomApp.instance,
                "10000",
                "Normal",
                NotificationManagerCompat.IMPORTANCE_MAX,
                false)
        }
    }

    fun reset() {
        pendingRetention = null
        currentPushType = null
    }

    fun recordRetention(data: Data) {
        // Without a "key_type" string, currentPushType keeps its earlier value, and that value
        // decides the check below.
        data.intent?.getString("key_type")?.let {
            currentPushType =
                GsonProvider.getGson().fromJson(it, object : TypeToken<PushType>() {}.type) as PushType
        }
        // Entries whose type matches RetainAD or RetainSplash by notifyId are not recorded; a null
        // type is recorded.
        if (currentPushType?.notifyId != PushType.RetainAD.notifyId && currentPushType?.notifyId != PushType.RetainSplash.notifyId)
            pendingRetention = data.apply {
                LogUtil.debugWithTag("retention add ${data.type.name}", "RetentionControl")
            }
    }

    data class Data(val type: PushType, val intent: Bundle? = null)
}
