/*
 * Finishes the activity when invoked after a back press.
 */
package com.health.luna.business.sleep

// 返回键的后续动作：直接结束 Activity
internal class OnBackPressedNextAction(private val activity: SleepMonitorActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
