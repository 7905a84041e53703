/*
 * Reports a click event, sums the counts across the ovulation adapter's items, and opens
 * EventRecordDialog with type 5.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.EventRecordDialog

class OvulationTestAddListener(private val activity:RecordHomeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_OvulationTest_Add_Click")
        var num = 0
        // Example: items with counts 2 and 1 give num 3.
        activity.ovulationAdapter.data.forEach {
            num += it.count
        }
        // On save, OvulationTestSaveListener stores the entry.
        val dialog = EventRecordDialog(5, 1, num, onSave = OvulationTestSaveListener(activity))
        dialog.showSafely(activity.supportFragmentManager)
    }
}
