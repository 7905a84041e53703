/*
 * Opens the temperature report from the daily record guide, passing the string "Report" to the
 * navigator.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.ui.temperature.TemperatureReportActivity

internal class TemperatureReportClickListener(private val activity: DayRecordGuideActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TemperatureReportActivity.Navigator.start(activity, "Report")
    }
}
