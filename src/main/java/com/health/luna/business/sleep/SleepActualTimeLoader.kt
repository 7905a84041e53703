/*
 * Reads the classify events for the current sleep entity from the database and turns them into a
 * pair of actual sleep time values, counted from the monitor start time. The pair is formatted
 * with App_Time2. The query runs on the caller's dispatcher; only the view update switches to the
 * main dispatcher.
 */
package com.health.luna.business.sleep

import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutSleepAnalyzingBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepClassifyEventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import app.activity.ActivityStackManager

// 查询睡眠分类事件，计算实际睡眠时间并在主线程更新文本
internal suspend fun SleepMonitorActivity.loadSleepActualTime(binding: LayoutSleepAnalyzingBinding) {
    val sleepEventId = AppSettings.sleepCurEntityId
    val sleepClassifyEventList = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(sleepEventId)

    val actualSleepTime =
        SleepClassifyEventEntity.getActualSleepTime(sleepClassifyEventList, AppSettings.sleepMonitorStartTime)
    val statusString =
        getString(R.string.App_Time2, actualSleepTime.first.toString(), actualSleepTime.second.toString())

    withContext(Dispatchers.Main) {
        // Falls back to the application context wrapper when no activity is current.
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        binding.tvSleepActualTime.text = context.getString(R.string.App_Sleep_Short_Duration) + statusString
    }
}
