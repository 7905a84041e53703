/*
 * Unsubscribes from segment updates, ends the record with the save flag, cancels the monitor timer
 * and clears loading. It then either exits directly or opens the sleep report before exiting. The
 * report path also sets sleepSwitchReported in both AppSettings and MMKV.
 */
package com.health.luna.business.sleep

import com.health.luna.business.sleep.report.ReportFragment
import com.tencent.mmkv.MMKV
import app.settings2.AppSettings
import util.MmkvStore

// 结束睡眠监测并退出页面，必要时先打开睡眠报告页
internal class RealFinishEventAction(
    private val activity: SleepMonitorActivity,
    private val saveRecord: Boolean,
    private val exitAfterSave: Boolean
) : () -> Unit {
    override fun invoke() {
        SleepMonitorController.unsubscribeToSleepSegmentUpdates()
        SleepMonitorController.recordEnd(saveRecord)
        SleepMonitorController.monitorTimer?.cancel()
        activity.isLoading = false

        // The report is skipped only when saveRecord is false, exitAfterSave is false and the flag
        // is already set; for example, exitAfterSave true always opens the report.
        if (!exitAfterSave && AppSettings.sleepSwitchReported) {
            // 已上报过且不保存记录时直接退出
            if (!saveRecord) {
                activity.exitPage()
            } else {
                SleepReportActivity.ReportLauncher.start(activity, ReportFragment.Source.SleepMonitor)
                AppSettings.sleepSwitchReported = true
                try {
                    // The MMKV write is wrapped so that a failure is only printed and the page
                    // still exits.
                    val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("sleep_sleep_switch_reported", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.exitPage()
            }
        } else {
            SleepReportActivity.ReportLauncher.start(activity, ReportFragment.Source.SleepMonitor)
            AppSettings.sleepSwitchReported = true
            try {
                val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("sleep_sleep_switch_reported", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.exitPage()
        }
    }
}
