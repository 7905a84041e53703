/*
 * Logs the box weight click event, then opens the weight report screen, passing "Box" as the
 * string source of the launch.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.weight.WeightReportActivity

internal class WeightClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_Weight_Click")
        WeightReportActivity.start(context, "Box")
    }
}
