/*
 * Click listener shared by the treatment list, create-treatment screen, frequency sheet and list
 * binding; action picks both the branch and the type the target is cast to. On the list, action 0
 * works in two steps: the first tap sets loadingState to true, and once it is true each tap
 * toggles select-all.
 */
package app.medicine.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.medicine.MedicineFrequencyBottomDialog
import com.health.luna.business.medicine.TreatmentListActivity
import com.health.luna.business.medicine.TreatmentListViewModel
import com.health.luna.databinding.ActivityTreatmentListBinding
import com.health.luna.db.table.Frequency
import com.health.luna.track.EventReport

class TreatmentPageClick(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val me = target as TreatmentListActivity
                // A null loadingState counts as false, so the first tap only sets it to true.
                if (me.viewModel.loadingState.value ?: false) {
                    // selectIcon is the only record of the toggle. From svg_adopt_0, a tap marks
                    // every item, switches to svg_adopt_1 and enables delete. From any other icon,
                    // a tap reverses all three.
                    if (me.selectIcon == R.drawable.svg_adopt_0) {
                        me.selectIcon = R.drawable.svg_adopt_1
                        me.adapter.data.forEach {
                            it.isSel = true
                        }
                        me.mViewBind.btnDelete.isEnabled = true
                    } else {
                        me.selectIcon = R.drawable.svg_adopt_0
                        me.adapter.data.forEach {
                            it.isSel = false
                        }
                        me.mViewBind.btnDelete.isEnabled = false
                    }
                    // One full refresh after the loop redraws every row's selection.
                    me.adapter.notifyDataSetChanged()
                } else {
                    me.viewModel.loadingState.value = true
                }
            }
            1 -> {
                val me = target as CreateTreatmentActivity
                EventReport.reportEventSimple("Medicine_AddDetail_Add_Click")
                me.showMedicationInfo(null, -1)
            }
            2 -> {
                val me = target as MedicineFrequencyBottomDialog
                me.onSelect(Frequency.INTERVAL)
                me.dismissAllowingStateLoss()
            }
            else -> {
                val medicineBinding = target as ActivityTreatmentListBinding
                // This branch reuses btnNotify's own click listener through performClick instead
                // of repeating its logic.
                medicineBinding.btnNotify.performClick()
            }
        }
    }
}
