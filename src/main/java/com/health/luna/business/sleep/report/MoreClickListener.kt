/*
 * Click handler that reports an analytics event, then opens the sleep sound screen for the view's
 * current sleep id, start time and end time.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.view.View
import com.health.luna.track.EventReport

class MoreClickListener(private val context: Context, private val view: SleepRecordAssemblyView) : (View) -> Unit {
    override fun invoke(clicked: View) {
        EventReport.reportEventSimple("Report_Recording_More_Click")
        SleepSoundActivity.start(context,view.sleepId,view.startTime,view.endTime)
    }

}
