package app.medicine.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.medicine.TreatmentListActivity
import m1.a_2
import m1.b_2

/**
 * What host and other must be depends on which callback fires; a wrong type throws
 * ClassCastException.
 */
class TreatmentListItemClick(private val host: Any, private val other: Any) : a_2, b_2 {
    override fun e(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TreatmentListActivity.handleItemClick(host as TreatmentListActivity, other as TreatmentListActivity.RvAdapter, position)
    }

    override fun g(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val medicineInfoAdapter = host as CreateTreatmentActivity.MedicationInfoAdapter
        val createTreatment = other as CreateTreatmentActivity
        // position must be a valid index into the adapter's data.
        createTreatment.showMedicationInfo(medicineInfoAdapter.data[position], position)
    }
}
