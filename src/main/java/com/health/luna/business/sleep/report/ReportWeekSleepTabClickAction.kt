/*
 * Taps call updateSleepTimeSection(true) on the week report fragment, and are skipped when its
 * sleep check view is already selected.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportWeekBinding

class ReportWeekSleepTabClickAction(
    private val binding: FragmentReportWeekBinding,
    private val fragment: ReportWeekFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.tvSleepCheck.isSelected) {
            fragment.updateSleepTimeSection(true)
        }
    }
}
