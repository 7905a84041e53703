/*
 * Serves two lists through the untyped host and other fields. As a child-click listener it
 * forwards to TreatmentListActivity.handleItemClick. As an item-click listener it opens the
 * medication-info editor in CreateTreatmentActivity.
 */
package app.medicine.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.medicine.TreatmentListActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class TreatmentListItemClick(private val host: Any, private val other: Any) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TreatmentListActivity.handleItemClick(host as TreatmentListActivity, other as TreatmentListActivity.RvAdapter, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Here host must be the adapter and other the activity, the opposite of the child-click
        // path, so one instance can only serve one of the two callbacks.
        val medicineInfoAdapter = host as CreateTreatmentActivity.MedicationInfoAdapter
        val createTreatment = other as CreateTreatmentActivity
        createTreatment.showMedicationInfo(medicineInfoAdapter.data[position], position)
    }
}
