/*
 * Reports the save click, then calls the activity's confirmAction with the key Record_Save and a
 * SaveRecordAction as the action.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport

internal class SaveClickHandler(private val activity: RecordHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Record_Save_Click")
        activity.confirmAction("Record_Save", SaveRecordAction(activity))
    }
}
