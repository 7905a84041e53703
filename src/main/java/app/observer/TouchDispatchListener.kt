/*
 * Routes touch events according to kind, which decides how target is cast, so a target of the
 * wrong type throws ClassCastException on the first touch.
 */
package app.observer

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.health.luna.databinding.ActivityBgSettingBinding
import com.health.luna.ui.dialog.FlowDialog
import com.health.luna.ui.dialog.LikeDialog

class TouchDispatchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return when (kind) {
            // Kind 0 replays the event into a NestedScrollView, swallowing any exception it
            // throws.
            0 -> (target as NestedScrollView).run {
                try {
                    onTouchEvent(event)
                } catch (e: Exception) {
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it.
                false
            }
            1 -> (target as FlowDialog).run {
                // Dialog kinds close on the first finger-down and never consume the event.
                if (event.action == MotionEvent.ACTION_DOWN) dismiss()
                false
            }
            2 -> (target as LikeDialog).run {
                if (event.action == MotionEvent.ACTION_DOWN) dismiss()
                false
            }
            else -> (target as ActivityBgSettingBinding).run {
                // Any other kind forwards to galleryPager and returns its result, consuming the
                // event when the pager does.
                galleryPager.dispatchTouchEvent(event)
            }
        }
    }
}
