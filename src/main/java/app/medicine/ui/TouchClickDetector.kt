/*
 * Detects taps from raw touches: the down position is stored on the list adapter and checked on
 * release before onClick fires. Example: down at (100,200) and up at (104,203) is a tap, while up
 * at (106,200) is not.
 */
package app.medicine.ui

import android.view.MotionEvent
import android.view.View
import com.health.luna.business.medicine.TreatmentListActivity
import kotlin.math.abs

class TouchClickDetector(private val adapter: TreatmentListActivity.RvAdapter, private val onClick: () -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            adapter.downX = event.x.toInt()
            adapter.downY = event.y.toInt()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Views with id 0 never trigger the click.
            if (v.id != 0) {
                // Treat as a click only if the finger moved at most 5 px since going down
                if (abs(adapter.downX - event.x) <= 5f && abs(adapter.downY - event.y) <= 5f) {
                    onClick()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false
    }
}
