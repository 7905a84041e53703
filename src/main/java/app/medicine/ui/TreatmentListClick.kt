/*
 * Click listener for the treatment list screen. Action 0 logs an event and opens
 * CreateTreatmentActivity with the List source and no treatment. Any other value logs an event and
 * requests notification permission with no callback.
 */
package app.medicine.ui

import android.view.View
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.medicine.TreatmentListActivity
import com.health.luna.track.EventReport
import notify.NotificationSettingsHelper

class TreatmentListClick(private val activity: TreatmentListActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                EventReport.reportEventSimple("Medicine_List_Add_Click")
                CreateTreatmentActivity.launch(activity, CreateTreatmentActivity.Companion.Source.List, null)
            }
            else -> {
                EventReport.reportEventSimple("MedicineList_NoticePermission_Open_Click")
                NotificationSettingsHelper.requestNotificationPermission(activity, null)
            }
        }
    }
}
