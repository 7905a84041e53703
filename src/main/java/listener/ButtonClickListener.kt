package listener

import android.view.View
import com.health.luna.business.medicine.MedicineInfoBottomDialog

/** A dialog button's click; [kind] picks what [target] is. */
class ButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The medicine info sheet's close icon.
            4 -> (target as MedicineInfoBottomDialog).dismissAllowingStateLoss()
        }
    }
}
