/*
 * Turns the statistics reset into a no-argument function that runs clearAddStatistics on IO in the
 * fragment's lifecycle scope.
 */
package com.health.luna.business.sleep.report

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowAlreadyAddStatisticsAction(
    private val reportDayPartFragment: ReportDayPartFragment
) : () -> Unit {
    override fun invoke() {
        // The scope ties the database write and event post to the fragment's lifecycle.
        reportDayPartFragment.lifecycleScope.launch(Dispatchers.IO) {
            reportDayPartFragment.apply {
                clearAddStatistics()
            }
        }
    }
}
