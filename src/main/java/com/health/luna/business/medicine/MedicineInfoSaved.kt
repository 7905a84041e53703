/*
 * Handles a saved medicine. A non-negative position redraws that existing row. A negative one
 * appends the entity as a new row.
 */
package com.health.luna.business.medicine

import com.health.luna.db.table.MedicationInfoEntity

class MedicineInfoSaved(
    private val position: Int,
    private val activity: CreateTreatmentActivity)
    : (MedicationInfoEntity)->Unit {

    override fun invoke(p: MedicationInfoEntity) {
        if (position >= 0) {
            activity.medicineAdapter.notifyItemChanged(position)
            // Only the first row feeds the summary, so edits to later rows skip the refresh.
            if (position==0){
                activity.refreshSummary()
            }
        } else {
            activity.medicineAdapter.addData(p)
            // A size of one means the appended entity became the first row.
            if(activity.medicineAdapter.data.size==1){
                activity.refreshSummary()
            }
        }
    }
}
