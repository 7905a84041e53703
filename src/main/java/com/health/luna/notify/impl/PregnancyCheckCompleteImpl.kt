/*
 * Posts a reminder that a recent prenatal check is complete and opens that check when the
 * notification's intent comes back. shouldPush runs the base checks, fetches the check from the
 * view model, marks it and keeps it in a field, then builds the notification on the main thread.
 * The notification is built one of two ways, depending on the inherited enabled flag.
 * onIntentReceived later reads the stored field, so it only acts after shouldPush has stored a
 * check on this same instance.
 */
package com.health.luna.notify.impl

import android.content.Intent
import app.alarm.AlarmStateHelper
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.PregnancyCheckNotification
import app.activity.ActivityStackManager

/**
 * PregnantCheckCompletePush
 */
class PregnancyCheckCompleteImpl : BaseImpl() {

    /**
     * Set only by shouldPush; it stays null until a push has found a check.
     */
    private var prenatalCheck: PrenatalCheckEntity? = null
    private val viewModel by lazy {
        PregnancyCheckViewModel()
    }

    override suspend fun shouldPush(
        pushSource: PushSource,
        theInMillis: Long,
        ploy: PloyEntity
    ): Boolean {
        if (!super.shouldPush(pushSource, theInMillis, ploy)) {
            return false
        }
        // With no matching check, shouldPush returns false and nothing is marked or posted.
        val prenatalCheck =
            viewModel.findRecentPregnancyCheckForCompleteNotify() ?: return false
        // Runs before either notification branch, so the check is marked whichever branch is
        // taken.
        viewModel.setCompletePushed(prenatalCheck.localId)
        this.prenatalCheck = prenatalCheck

        withContext(Dispatchers.Main) {
            if (enabled) {
                val result = NotificationHelper.BtnAction(
                    CustomApp.getContextWrapper().getString(R.string.App_Complete),
                    null,
                )
                val pushType = PushType.PregnantCheckCompletePush

                // A null showName gives an empty subtitle rather than failing.
                val pregnantCheckTime = prenatalCheck.showName ?: ""

                val title: String = CustomApp.getContextWrapper()
                    .getString(R.string.App_Push_pregnancy_check_complete)
                val subTitle: String = pregnantCheckTime
                // The content text comes from the foreground activity when there is one, while the
                // title always uses the application context wrapper.
                val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                val content: String = ctx.getString(R.string.App_Pregnancy_Check_Today_Tip)
                val note = NotificationHelper.NotificationData(title, subTitle, content = content, btnAction1 = result, icon = R.drawable.svg_push_prenatal_examination)
                val no = NotificationHelper.buildNotification(
                    application = CustomApp.getContextWrapper(),
                    type = pushType,
                    notificationData = note,
                    channelId = buildNotifyTag(ploy),
                )
                NotificationHelper.postNotificationWithDefaults(
                    CustomApp.getContextWrapper(),
                    pushType,
                    no,
                )
                // Only this branch records the push for ploy.id. The other branch leaves it unrecorded.
                AlarmStateHelper.checkIsNull(this@PregnancyCheckCompleteImpl, ploy.id)
            } else {
                // In this branch the notification comes from PregnancyCheckNotification and is
                // sent through the inherited sendNotification, with noticeClear set and a channel
                // tag built with extra flags.
                val state = PregnancyCheckNotification(
                    CustomApp.getContextWrapper(),
                    prenatalCheck,
                )
                this@PregnancyCheckCompleteImpl.sendNotification(
                    state.buildNotification(
                        pushType = PushType.PregnantCheckCompletePush,
                        noticeClear = true,
                        channelId = buildNotifyTag(ploy, false, true),
                        ployEntity = ploy,
                    ),
                    ploy,
                    null
                )
                state
            }
        }
        // Returns true in both branches once a check was found.
        return true
    }

    override fun onIntentReceived(intent: Intent) {
        // Opens the check only when one was stored and the top activity is an AppCompatActivity;
        // otherwise the intent is ignored.
        if (prenatalCheck != null
            && ActivityStackManager.getCurrentActivity() is AppCompatActivity
        ) {
            PregnancyCheckAddActivity.Launcher.start(
                ActivityStackManager.getCurrentActivity() as AppCompatActivity,
                "Push",
                1,
                prenatalCheck!!
            )
        }
    }

    /**
     * Reports the same push type that both branches of shouldPush post with.
     */
    override val pushType get() = PushType.PregnantCheckCompletePush
    override fun isHeartRate() = true
}
