/*
 * Reports the close click, then calls the activity's confirmAction with the key Record_Back and a
 * CloseEventAction as the action.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport

internal class CloseClickHandler(private val activity: RecordHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Record_Close_Click")
        activity.confirmAction("Record_Back", CloseEventAction(activity))
    }
}
