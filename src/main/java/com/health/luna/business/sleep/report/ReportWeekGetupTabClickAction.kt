/*
 * Taps call updateSleepTimeSection(false) on the week report fragment only when its getup check
 * view is not selected, so repeat taps are ignored.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportWeekBinding

class ReportWeekGetupTabClickAction(
    private val binding: FragmentReportWeekBinding,
    private val fragment: ReportWeekFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.tvGetupCheck.isSelected) {
            fragment.updateSleepTimeSection(false)
        }

    }
}
