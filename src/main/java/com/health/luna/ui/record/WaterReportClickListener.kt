/*
 * Opens the water report from the daily record guide with the REPORT source.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.business.water.ui.WaterReportActivity

internal class WaterReportClickListener(
    private val activity: DayRecordGuideActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        WaterReportActivity.Launcher.start(activity, WaterReportActivity.Source.REPORT)
    }
}
