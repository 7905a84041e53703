/*
 * Handles the answer push type. Tapping the notification opens the answer screen over the activity
 * on top. Before posting, shouldPush defers to the base checks, then posts on the main thread in
 * one of two ways: when enabled, it builds the notification from string resources through
 * NotificationHelper and posts it directly; otherwise it builds an AnswerNotification and passes
 * it to sendNotification.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import android.content.Intent
import androidx.core.graphics.drawable.toBitmap
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import app.alarm.AlarmStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.AnswerNotification

internal class AnswerImpl : BaseImpl() {

    /**
     * The answer screen opens only if an activity is currently tracked on the stack; with none,
     * the tap does nothing.
     */
    override fun onIntentReceived(intent: Intent) {
        // 答疑页面
        ActivityStackManager.getCurrentActivity()?.let {
            AnswerActivity.start(it, true)
        }
    }

    override val pushType: PushType
        get() = PushType.Answer

    override suspend fun shouldPush(
        push: PushSource,
        currentTime: Long,
        ployEntity: PloyEntity
    ): Boolean {
        // The base checks run first; when they reject, nothing is built or posted and false is
        // returned.
        if (!super.shouldPush(push, currentTime, ployEntity)) {
            return false
        }
        val answerBitmap = CustomApp.instance.getDrawable(
            R.drawable.push_answer
        )?.toBitmap()
        // Either post the system notification directly or hand it to a notification item
        withContext(Dispatchers.Main) {
            if (enabled) {
                NotificationHelper.NotificationData(
                    name = CustomApp.instance.getString(R.string.App_Push_15),
                    content = CustomApp.instance.getString(R.string.App_Push_16),
                    btnAction1 = NotificationHelper.BtnAction(
                        CustomApp.instance.getString(R.string.App_Action),
                        null
                    ),
                    icon = R.drawable.push_icon_answer
                ).let {
                    // This direct path calls buildNotifyTag with only ployEntity, while the else
                    // path passes (ployEntity, false, true), so the two paths may get different
                    // channel tags.
                    val notification = NotificationHelper.buildNotification(
                        application = CustomApp.instance,
                        type = PushType.Answer,
                        notificationData = it,
                        channelId = buildNotifyTag(ployEntity),
                    )
                    NotificationHelper.postNotificationWithDefaults(
                        CustomApp.instance,
                        PushType.Answer,
                        notification
                    )
                }
                // AlarmStateHelper receives this handler and the ploy id only on the direct path;
                // the sendNotification path skips this call here.
                AlarmStateHelper.checkIsNull(this@AnswerImpl, ployEntity.id)
            } else {
                sendNotification(
                    AnswerNotification(CustomApp.instance).let {
                        it.buildNotification(pushType, true, buildNotifyTag(ployEntity, false, true), ployEntity)
                    },
                    ployEntity,
                    null
                )
            }
        }

        // True is returned whenever the base checks passed, whichever branch posted.
        return true
    }
}
