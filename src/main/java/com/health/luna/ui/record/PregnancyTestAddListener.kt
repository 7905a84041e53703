/*
 * Reports a click event, sums the counts across the pregnancy adapter's items, and opens
 * EventRecordDialog with type 4.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.EventRecordDialog

class PregnancyTestAddListener(private val activity:RecordHomeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_PregnancyTest_Add_Click")
        var num = 0
        // Example: items with counts 1, 0 and 2 give num 3.
        activity.pregnancyAdapter.data.forEach {
            num += it.count
        }
        // On save, PregnancyTestSaveListener stores the entry.
        val dialog = EventRecordDialog(4, 1, num,
            onSave = PregnancyTestSaveListener(activity)
        )

        dialog.showSafely(activity.supportFragmentManager)
    }
}
