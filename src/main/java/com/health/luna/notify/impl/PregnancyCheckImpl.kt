/*
 * Decides whether a prenatal-check reminder is due, posts it, and lists upcoming reminder times.
 * shouldPush runs the base checks and fetches the most recent check to notify from the view model.
 * It accepts that check only within 0–120 s after its remind time, marks it pushed and stores it
 * in pendingCheck. It then builds and posts the notification on the main thread through one of two
 * paths. onIntentReceived later reads pendingCheck to open the add screen, and the companion
 * gathers remind times for the newest pregnancy.
 */
package com.health.luna.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import app.notify.PregnancyCheckRemarkNotification
import app.time.TimeUtils
import app.tint.LocaleUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PregnancyCheckImpl : BaseImpl() {

    private val viewModel: PregnancyCheckViewModel by lazy { PregnancyCheckViewModel() }

    /**
     * Written by shouldPush and read by onIntentReceived. Each push overwrites it, so a tap always
     * opens the check pushed last by this instance.
     */
    private var pendingCheck: PrenatalCheckEntity? = null


    override suspend fun shouldPush(
        source: PushSource,
        triggerTime: Long,
        memberPly: PloyEntity
    ): Boolean {
        if (!super.shouldPush(source, triggerTime, memberPly)) return false

        val remindCheck = viewModel.findRecentPregnancyCheckForNotify() ?: return false

        // Only notify within two minutes after the reminder time.
        val delayMillis = TimeUtils.currentTimeMillis() - remindCheck.remindTime
        if (delayMillis < 0) return false // reminder time not reached yet
        // For example, with remindTime at 10:00:00, a trigger at 10:01:30 gives 90000 ms and
        // passes, while one at 10:02:01 gives 121000 ms and is dropped.
        if (delayMillis > 120000L) return false // too late


        // Mark as pushed before showing the notification
        viewModel.setPushed(remindCheck.localId)

        // Stored before posting so that a tap arriving right after the post can already find this
        // check.
        pendingCheck = remindCheck

        withContext(Dispatchers.Main) {
            // When enabled is true, the notification is built through NotificationHelper with a
            // single text button. Otherwise PregnancyCheckRemarkNotification builds it and
            // sendNotification posts it.
            if (enabled) {
                val btnAction = NotificationHelper.BtnAction(
                    CustomApp.instance.getString(R.string.App_Push_41),
                    null
                )
                // The body is the check's remark. If the remark is null, it falls back to a string
                // resolved from the current activity, or from the app context wrapper when no
                // activity is current.
                val data = NotificationHelper.NotificationData(
                    CustomApp.instance.getString(R.string.App_Push_pregnancy_check),
                    remindCheck.showName ?: "",
                    if (remindCheck.remark == null) {
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_pregnancy_text58)
                    } else {
                        remindCheck.remark ?: ""
                    },
                    btnAction,
                    icon = R.drawable.svg_push_prenatal_examination
                )
                val reminderNotification = NotificationHelper.buildNotification(
                    CustomApp.instance,
                    PushType.PregnantCheckPush,
                    data,
                    channelId = buildNotifyTag(memberPly)
                )
                NotificationHelper.postNotification(
                    CustomApp.getContextWrapper(),
                    PushType.PregnantCheckPush,
                    reminderNotification
                )
                AlarmStateHelper.checkIsNull(this@PregnancyCheckImpl, memberPly.id)
            } else {
                val notification = PregnancyCheckRemarkNotification(CustomApp.getContextWrapper(), remindCheck)
                sendNotification(
                    notification.buildNotification(
                        PushType.PregnantCheckPush, true,
                        buildNotifyTag(memberPly, false, true), memberPly
                    ), memberPly, null
                )
            }
        }

        return true
    }


    override val pushType: PushType
        get() = PushType.PregnantCheckPush

    override fun onIntentReceived(intent: Intent) {
        val item = pendingCheck
        val activity = ActivityStackManager.getCurrentActivity()
        // The tap does nothing if no check was stored or the foreground activity is not an
        // AppCompatActivity.
        if (item != null && activity is AppCompatActivity) {
            PregnancyCheckAddActivity.Launcher.start(
                activity,
                "Push",
                1,
                item
            )
        }
    }

    override fun isHeartRate(): Boolean {
        return true
    }

    companion object {

        @JvmField
        var remindTimes: MutableList<Long>? = null

        /**
         * Replaces the shared list outright; passing null clears it.
         */
        fun setRemindTimes(list: MutableList<Long>?) {
            remindTimes = list
        }

        /**
         * Returns null when there is no pregnancy, no newest pregnancy record, or no checks.
         * Otherwise it returns a list that may still be empty after filtering.
         */
        suspend fun getAllPregnancyCheckRemindTime(): MutableList<Long>? = withContext(Dispatchers.IO) {
            if (!BusinessRepository.isPregnancy()) return@withContext null

            val newest = SQLDatabase.getInstance().getPregnancyDao().queryNewestPregnancy() ?: return@withContext null

            val countryCode = LocaleUtils.getCountryCode()

            // The !! throws if no country code is available.
            val checksToRemind = SQLDatabase.getInstance().getPregnancyDao()
                .queryPrenatalCheckEntitiesForPush(newest.id, countryCode!!)

            // Remind times from 30 minutes ago up to 24 hours ahead
            val currentTimeMillis = TimeUtils.currentTimeMillis()
            val minTime = currentTimeMillis - 1800000L
            // The window runs from 1,800,000 ms (30 min) before now to 86,400,000 ms (24 h) after,
            // with both ends included.
            val maxTime = currentTimeMillis + (1000 * 3600 * 24)

            val allRemindTimes = mutableListOf<Long>()

            if (checksToRemind.isNullOrEmpty()) {
                return@withContext null
            }

            for (dbItem in checksToRemind) {
                // Entries with a remindTime of 0 are skipped before the range test.
                if (dbItem.remindTime == 0L) continue
                if (dbItem.remindTime !in minTime..maxTime) continue
                // Integer division converts to whole seconds and drops the remainder, so 90,500 ms
                // becomes 90.
                allRemindTimes.add(dbItem.remindTime / 1000)
            }

            return@withContext allRemindTimes
        }
    }
}
