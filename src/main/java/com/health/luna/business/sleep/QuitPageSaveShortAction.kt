/*
 * Reports the save-short click, then runs RealFinishEventAction with saveRecord true and
 * exitAfterSave false; both of its branches then open the report.
 */
package com.health.luna.business.sleep

import com.health.luna.track.EventReport

// 退出弹窗：保存短睡眠，并跳转报告页或退出
internal class QuitPageSaveShortAction(private val activity: SleepMonitorActivity) : () -> Unit {
    override fun invoke() {
        EventReport.reportEventSimple("RecordeSleep_SaveShortSleep_Click")
        RealFinishEventAction(activity, saveRecord = true, exitAfterSave = false).invoke()
    }
}
