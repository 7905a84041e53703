/*
 * After a 1.5 second delay, it shows the analyzing page and stores the start time in AppSettings
 * and MMKV. It then resets the end time and the report tip flag, and marks the controller as
 * monitoring before starting the record. Finally it posts a SleepRecordEndEvent, subscribes to
 * segment updates and starts the monitor timer.
 */
package com.health.luna.business.sleep

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV
import app.event.SleepRecordEndEvent
import kotlinx.coroutines.delay
import app.settings2.AppSettings
import app.time.TimeUtils
import util.MmkvStore

// 延迟后切换到分析中界面并开始睡眠记录
internal suspend fun SleepMonitorActivity.startRecordAfterDelay() {
    delay(1500)
    showAnalyzingPage()
    val isMonitoring = SleepMonitorController.isMonitoring

    val startTime = TimeUtils.currentTimeMillis()
    AppSettings.sleepMonitorStartTime = startTime
    try {
        val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
        // A failed MMKV write is only printed; AppSettings already holds the start time.
        mmkv.encode("sleep_monitor_start_time", startTime)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    AppSettings.sleepMonitorEndTime = 0
    AppSettings.sleepMonitorRunning = true
    AppSettings.sleepReportTipShow = false
    SleepMonitorController.lastDetectTime = TimeUtils.currentTimeMillis()
    SleepMonitorController.isMonitoring = true
    SleepMonitorController.recordStart()

    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    core.postEvent(SleepRecordEndEvent(), SleepRecordEndEvent::class.java.name)

    SleepMonitorController.subscribeToSleepSegmentUpdates()
    SleepMonitorController.startMonitorTimer()
}
