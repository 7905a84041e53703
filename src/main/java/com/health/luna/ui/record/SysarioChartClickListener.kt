package com.health.luna.ui.record

import android.content.Intent
import android.view.View
import com.health.luna.ui.sysario.SysarioChartActivity

/**
 * Click handler that opens the sysario chart from the daily record guide.
 */
internal class SysarioChartClickListener(private val activity: DayRecordGuideActivity) :
    (View) -> Unit {
    override operator fun invoke(it: View) {
        activity.startActivity(Intent(activity, SysarioChartActivity::class.java))
    }
}
