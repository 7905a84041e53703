package app.medicine.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.medicine.TreatmentListActivity
import m1.b_2

class TreatmentItemClick(private val activity: TreatmentListActivity, private val adapter: TreatmentListActivity.RvAdapter) : b_2 {
    override fun g(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the adapter given at construction, not the one passed to the callback.
        TreatmentListActivity.handleItemClick(activity, this.adapter, position)
    }
}
