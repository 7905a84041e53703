/*
 * Click handler that ignores its View argument and performs a click on binding.icon4, so both
 * targets share icon4's behavior.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportDayPartBinding

class ReportDayPartEfficiencyTipClick(private val binding: FragmentReportDayPartBinding) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.icon4.performClick()
    }
}
