/*
 * Closing the quit dialog turns off the voice line's close drawing, but only while analyzing.
 */
package com.health.luna.business.sleep

// 退出弹窗：关闭弹窗
internal class QuitPageCloseAction(private val activity: SleepMonitorActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isAnalyzing) {
            activity.layoutSleepAnalyzingBinding.voicLine.setDrawClose(false)
        }
    }
}
