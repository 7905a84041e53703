/*
 * Click handler that opens the temperature report from the daily guide screen, passing the fixed
 * string "Report" to its navigator.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.ui.temperature.TemperatureReportActivity

internal class OpenTemperatureReport(
    private val activity: DayRecordGuideOldActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        TemperatureReportActivity.Navigator.start(
            activity, "Report"
        )
    }
}
