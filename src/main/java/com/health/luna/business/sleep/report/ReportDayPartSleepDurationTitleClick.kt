/*
 * Click handler, usable as a (View) -> Unit lambda, that ignores the tapped view and performs a
 * click on binding.icon2.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.databinding.FragmentReportDayPartBinding

class ReportDayPartSleepDurationTitleClick(private val binding: FragmentReportDayPartBinding) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.icon2.performClick()
    }
}
