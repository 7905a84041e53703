/*
 * On a tap, calls updateSleepTimeSection(false) on the month report fragment, but only while its
 * getup tab is not already selected.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportMonthBinding

class ReportMonthGetupTabClickAction(
    private val binding: FragmentReportMonthBinding,
    private val fragment: ReportMonthFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.tvGetupCheck.isSelected) {
            fragment.updateSleepTimeSection(false)
        }
    }
}
