/*
 * Logs the add click, then triggers the add icon's own click so both entry points share that
 * icon's handler.
 */
package com.health.luna.business.water.ui

import android.view.View
import com.health.luna.databinding.ActivityWaterReportBinding
import com.health.luna.track.EventReport

class AddClickListener(private val binding: ActivityWaterReportBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        EventReport.reportEventSimple("Water_Home_Add_Click")
        binding.ivAdd.performClick()
    }

}
