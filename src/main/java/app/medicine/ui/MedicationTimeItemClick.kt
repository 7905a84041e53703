/*
 * Child-click handler for the medication-time list that toggles the tapped item's isOn flag and
 * redraws the list.
 */
package app.medicine.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MedicationTimeItemClick(
    private val adapter: CreateTreatmentActivity.MedicationTimeAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ad = this.adapter
        val item = ad.data[position]
        item.isOn = !item.isOn
        // This is the callback's adapter parameter, not the stored one, so both must be the same
        // instance.
        adapter.notifyDataSetChanged()
    }
}
