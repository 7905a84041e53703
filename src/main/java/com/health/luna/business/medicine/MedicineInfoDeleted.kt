/*
 * Deletes the medicine row at position. A negative position is ignored, and removing row 0 also
 * rebuilds the summary.
 */
package com.health.luna.business.medicine

class MedicineInfoDeleted (
    private val position: Int,
    private val activity: CreateTreatmentActivity
) : ()->Unit {

    override fun invoke() {
        if (position >= 0) {
            activity.medicineAdapter.removeAt(position)
            if(position==0){
                activity.refreshSummary()
            }
        }
    }

}
