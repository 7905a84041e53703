/*
 * Applies a time picked for a reminder. An existing entry is updated in place; a negative position
 * adds a new time unless the list already has one in the same minute.
 */
package com.health.luna.business.medicine

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.db.table.MedicationTimeEntity

class MedicineTimeSelected (
    private val entity: MedicationTimeEntity?,
    private val position: Int,
    private val activity: CreateTreatmentActivity
): Function1<Long, Unit> {

    override fun invoke(pickedTime: Long) {
        // Runs before any branching, so an edited row already holds the new time when only a
        // redraw follows.
        entity?.time = pickedTime
        if (position < 0) {
            for (item in activity.timeAdapter.data) {
                // Integer division by 60,000 ms drops seconds, so 8:00:15 and 8:00:40 count as
                // duplicates.
                if (pickedTime / (60 * 1000) == item.time / (60 * 1000)) {
                    ToastUtils.showShort(R.string.App_Setting_Complete)
                    // Stops here, so a duplicate is never added.
                    return
                }
            }
            val time = entity?:MedicationTimeEntity(0L, pickedTime, true)
            activity.timeAdapter.addData(time)
            activity.timeAdapter.notifyDataSetChanged()
            ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
        }else {
            activity.timeAdapter.notifyDataSetChanged()
        }
    }
}
