/*
 * Click handler that opens the weight report from the daily guide screen with the fixed string
 * "Report".
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.ui.weight.WeightReportActivity

internal class OpenWeightReport(
    private val activity: DayRecordGuideOldActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        WeightReportActivity.start(activity, "Report")
    }
}
