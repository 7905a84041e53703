/*
 * Logs the box water click event, then opens the water report screen with the BOX source value;
 * the clicked view itself is not used.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.track.EventReport

internal class WaterClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_Water_Click")
        WaterReportActivity.Launcher.start(context, WaterReportActivity.Source.BOX)
    }
}
