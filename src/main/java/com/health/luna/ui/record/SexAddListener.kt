/*
 * Reports a click event, totals the counts across the sex adapter's items, and opens
 * EventRecordDialog with type 0.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.EventRecordDialog

class SexAddListener(private val activity: RecordHomeActivity) :  (View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_Sex_Add_Click")
        var num = 0
        // Example: items with counts 1 and 1 give num 2.
        activity.sexAdapter.data.forEach {
            num += it.count
        }
        // On save, SexSaveListener stores the entry.
        val dialog = EventRecordDialog(0, 2, num, onSave = SexSaveListener(activity))
        dialog.showSafely(activity.supportFragmentManager)
    }
}
