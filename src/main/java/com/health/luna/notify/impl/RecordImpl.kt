/*
 * Handles the symptom-record push type, which has fixed content. shouldPush defers its gating to
 * BaseImpl.shouldPush and then always posts the same reminder, built only from string and drawable
 * resources. As in the other push types, enabled picks between the NotificationHelper
 * build-and-post path and the CommonNotification2 path that goes through sendNotification.
 */
package com.health.luna.notify.impl

import app.alarm.AlarmStateHelper
import app.notify.CommonNotification2
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.Record

    /**
     * There are no type-specific conditions, so any ploy that passes the base checks produces a
     * notification and returns true.
     */
    override suspend fun shouldPush(from: PushSource, now: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(from, now, ploy)) {
            return false
        }
        // Building and posting run on the main dispatcher, and this call suspends until the
        // notification is handed off.
        withContext(Dispatchers.Main) {
            if (enabled) {
                // The action button has no extra payload attached.
                val btn = NotificationHelper.BtnAction(
                    CustomApp.instance.getString(R.string.App_Push_6),
                    null
                )
                val data = NotificationHelper.NotificationData(
                    title = CustomApp.instance.getString(R.string.App_Content1),
                    content = CustomApp.instance.getString(R.string.App_Push_31),
                    icon = R.drawable.svg_icon_symptom_record,
                    btnAction1 = btn
                )
                // The channel id comes from the single-argument buildNotifyTag(ploy). The fallback
                // path below uses buildNotifyTag(ploy, false, true) instead.
                val notification = NotificationHelper.buildNotification(
                    CustomApp.getContextWrapper(),
                    pushType,
                    data,
                    channelId = buildNotifyTag(ploy)
                )
                NotificationHelper.postNotificationWithDefaults(
                    CustomApp.getContextWrapper(),
                    pushType,
                    notification
                )
                AlarmStateHelper.checkIsNull(this@RecordImpl, ploy.id)
            } else {
                // The fallback passes the button text as a resource id, while the content text is
                // resolved here as a string.
                val notification = CommonNotification2(
                    CustomApp.getContextWrapper(),
                    R.drawable.svg_icon_symptom_record,
                    CustomApp.instance.getString(R.string.App_Push_31),
                    R.string.App_Push_6
                ).buildNotification(
                    pushType,
                    true,
                    buildNotifyTag(ploy, false, true),
                    ploy
                )
                // Posting goes through BaseImpl's sendNotification with this ploy and no extra
                // argument.
                sendNotification(notification, ploy, null)
            }
        }
        return true
    }
}
