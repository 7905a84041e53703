/*
 * Removes the reminder time at a non-negative position and redraws the whole list. A negative
 * position does nothing.
 */
package com.health.luna.business.medicine

class MedicineTimeDeleted(
    private val position: Int,
    private val activity: CreateTreatmentActivity
): ()->Unit {

    override fun invoke() {
        if (position >= 0) {
            activity.timeAdapter.removeAt(position)
            activity.timeAdapter.notifyDataSetChanged()
        }
    }
}
