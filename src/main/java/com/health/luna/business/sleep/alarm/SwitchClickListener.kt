/*
 * Handles clicks on the close switch of the sleep alarm settings screen and asks for confirmation
 * before it is turned off. A click that turns the switch off is undone at once, and a tip dialog
 * worded for the wake-up or bedtime reminder decides, through SwitchToggleAction, whether it
 * closes. A click that turns it on goes straight to the activity.
 */
package com.health.luna.business.sleep.alarm

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySleepClockSettingBinding
import com.health.luna.ui.dialog.SleepCommonTipDialog

class SwitchClickListener(
    private val binding: ActivitySleepClockSettingBinding,
    private val activity: SleepClockSettingActivity,
    private val isWakeUpAlarm: Boolean // 用于判断是否为起床响铃提醒
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Check current status of the switch
        if (!binding.switchClose.isChecked) {
            // 先恢复开关点击前的状态，由对话框决定是否关闭
            binding.switchClose.isChecked = !binding.switchClose.isChecked
            // Show dialog asking for confirmation
            val dialogBuilder = SleepCommonTipDialog.Builder(
                // 根据不同的开关显示不同的提示文案
                if (isWakeUpAlarm) {
                    R.string.App_Switch_Close_WakeUp_Alarm_Remind
                } else {
                    R.string.App_Switch_Close_BedTime_Remind
                }
            )
            // The confirm slot carries the Cancel label and does nothing, which leaves the switch
            // on.
            dialogBuilder.setConfirmButton(R.string.App_Cancel, NoopAction)
            dialogBuilder.setCloseButton(R.string.App_Close, SwitchToggleAction(binding, activity))
            dialogBuilder.show(activity.supportFragmentManager)
        } else {
            activity.onSwitchChecked()
        }
    }
}
