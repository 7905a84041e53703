/*
 * Reports the continue click and turns off close drawing on the voice line while analyzing. It
 * then always shows the analyzing page.
 */
package com.health.luna.business.sleep

import com.health.luna.track.EventReport

// 退出弹窗：继续监测（返回分析中界面）
internal class QuitPageContinueAction(private val activity: SleepMonitorActivity) : () -> Unit {
    override fun invoke() {
        EventReport.reportEventSimple("RecordeSleep_Continue_Click")
        if (activity.isAnalyzing) {
            activity.layoutSleepAnalyzingBinding.voicLine.setDrawClose(false)
        }
        // 用户点击继续监测，返回分析中界面
        activity.showAnalyzingPage()
    }
}
