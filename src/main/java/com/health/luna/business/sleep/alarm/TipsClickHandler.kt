/*
 * Forwards any click to the smart-alarm tips label so that the label's own click handling runs;
 * the clicked view is ignored.
 */
package com.health.luna.business.sleep.alarm

import android.view.View
import com.health.luna.databinding.ActivitySleepClockSettingBinding

internal class TipsClickHandler(
    private val binding: ActivitySleepClockSettingBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.tvSmartAlarmTips.performClick()
    }
}
