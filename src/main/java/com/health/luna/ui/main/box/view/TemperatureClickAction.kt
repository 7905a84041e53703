/*
 * Logs the box temperature click event, then opens the temperature report screen, passing the
 * string "Box" to identify where it was launched from.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.temperature.TemperatureReportActivity

internal class TemperatureClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_Temperature_Click")
        TemperatureReportActivity.Navigator.start(context, "Box")
    }
}
