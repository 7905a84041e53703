/*
 * Reports the discard and exit clicks, then runs RealFinishEventAction with both flags false, so
 * recordEnd receives false.
 */
package com.health.luna.business.sleep

import com.health.luna.track.EventReport

// 退出弹窗：不保存睡眠记录并退出
internal class QuitPageDiscardAction(private val activity: SleepMonitorActivity) : () -> Unit {
    override fun invoke() {
        EventReport.reportEventSimple("RecordeSleep_DiscardRecord_Click")
        EventReport.reportEventSimple("RecordeSleep_Exit_Click")
        RealFinishEventAction(activity, saveRecord = false, exitAfterSave = false).invoke()
    }
}
