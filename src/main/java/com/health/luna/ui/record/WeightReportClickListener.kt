/*
 * Opens the weight report from the daily record guide, passing "Report" to start.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.ui.weight.WeightReportActivity

internal class WeightReportClickListener(
    private val activity: DayRecordGuideActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        WeightReportActivity.start(activity, "Report")
    }
}
