/*
 * Turns a tap in the music timer sheet into a MusicTimerType sent to the dialog's onSel callback,
 * then closes the dialog.
 */
package app.dispatch

import android.view.View
import com.health.luna.ui.dialog.MusicTimerBottomDialog
import com.health.luna.ui.dialog.MusicTimerType

// kind 0 cancels the timer, any other kind picks 60 minutes
class MusicTimerClickListener(
    val dialog: MusicTimerBottomDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.onSel.invoke(MusicTimerType.CANCEL)
                // Closes the dialog even if its state has already been saved, where a plain
                // dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.onSel.invoke(MusicTimerType.MIN60)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
