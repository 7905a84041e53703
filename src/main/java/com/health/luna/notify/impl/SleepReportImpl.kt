/*
 * Posts the sleep report notification: once BaseImpl's checks pass it loads the pending sleep row,
 * clears the pending id, formats the row's duration and sends from the main thread.
 */
package com.health.luna.notify.impl

import app.settings2.AppSettings
import app.notify.SleepReportNotification
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DateUtils

/**
 * 睡眠报告: the report the sleep DAO left unread (AppSettings.noReadReportPushId) is announced once, with the
 * last score and the night's duration.
 */
class SleepReportImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.SleepReport

    override suspend fun shouldPush(source: PushSource, time: Long, ploy: PloyEntity): Boolean {
        if (!super.shouldPush(source, time, ploy)) return false
        val sleepId = AppSettings.noReadReportPushId
        // -1 means no report is waiting.
        if (sleepId == -1L) return false
        // A missing row returns false without clearing the id, so later calls look it up again.
        val sleep = SQLDatabase.getInstance().sleepDao.query(sleepId) ?: return false
        // Cleared before sending, so this code won't announce the same report again even if a
        // later step fails.
        AppSettings.noReadReportPushId = -1L
        val (hour, minute) = DateUtils.getHourMinute(sleep.endTime - sleep.startTime)
        val duration = CustomApp.instance.getString(R.string.App_Time2, hour.toString(), minute.toString())
        // withContext suspends until the main-thread send finishes, so true is only returned after
        // it.
        withContext(Dispatchers.Main) {
            sendNotification(
                SleepReportNotification(CustomApp.instance, AppSettings.mCurEntitySleepScore, duration)
                    .buildNotification(pushType, true, buildNotifyTag(ploy, false, true), ploy),
                ploy,
                null
            )
        }
        return true
    }
}
