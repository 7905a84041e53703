/*
 * Click handler that opens the water report with source REPORT from the daily guide screen.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.business.water.ui.WaterReportActivity

internal class OpenWaterReport(
    private val activity: DayRecordGuideOldActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        WaterReportActivity.start(activity, WaterReportActivity.Source.REPORT)
    }
}
