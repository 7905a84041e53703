/*
 * Item-click listener for the treatment list that ignores the adapter and view it receives and
 * passes the activity, its stored RvAdapter and the position to
 * TreatmentListActivity.handleItemClick.
 */
package app.medicine.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.medicine.TreatmentListActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class TreatmentItemClick(private val activity: TreatmentListActivity, private val adapter: TreatmentListActivity.RvAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TreatmentListActivity.handleItemClick(activity, this.adapter, position)
    }
}
