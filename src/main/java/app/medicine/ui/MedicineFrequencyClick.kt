/*
 * Click listener for the frequency bottom sheet: action 0 picks EVERY_DAY and any other value
 * picks WEEKEND. In both cases the choice is reported before the dialog closes.
 */
package app.medicine.ui

import android.view.View
import com.health.luna.business.medicine.MedicineFrequencyBottomDialog
import com.health.luna.db.table.Frequency

class MedicineFrequencyClick(
    private val dialog: MedicineFrequencyBottomDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.onSelect(Frequency.EVERY_DAY)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.onSelect(Frequency.WEEKEND)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
