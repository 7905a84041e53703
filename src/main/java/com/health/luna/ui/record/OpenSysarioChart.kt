package com.health.luna.ui.record

import android.content.Context
import android.content.Intent
import android.view.View
import com.health.luna.ui.sysario.SysarioChartActivity

/**
 * Click handler that opens the sysario chart from the daily guide screen.
 */
internal class OpenSysarioChart(
    private val activity: DayRecordGuideOldActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The activity serves as the Context, so no new-task flag is needed.
        val context: Context = activity
        context.startActivity(Intent(context, SysarioChartActivity::class.java))
    }
}
