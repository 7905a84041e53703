/*
 * Click listener for the create-treatment screen, where the integer action picks the behaviour: 0
 * closes the activity, and any other value logs an event and opens the medication-time editor.
 */
package app.medicine.ui

import android.view.View
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.track.EventReport

class CreateTreatmentClick(
    private val action: Int,
    private val activity: CreateTreatmentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                EventReport.reportEventSimple("Medicine_AddDetail_TakeMedicineTime_Add_Click")
                activity.showMedicationTime(null, -1)
            }
        }
    }
}
