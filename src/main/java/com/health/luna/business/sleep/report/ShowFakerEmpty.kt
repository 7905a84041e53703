/*
 * Renders the current record with the given events, then forces the content area visible and
 * resets viewSleepSee.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.db.table.SleepClassifyEventEntity

suspend fun ReportDayPartFragment.showFakerEmpty(eventList: List<SleepClassifyEventEntity>) {
    // With no current record, showData is skipped but the views below are still shown.
    curSleepEntity?.let { showData(it, eventList) }
    mViewBind.apply {
        llContent.visibility = View.VISIBLE
        viewTop?.visibility = View.VISIBLE
        // Passes -1L instead of a real sleep id.
        viewSleepSee?.setData(-1L, true)
    }
}
