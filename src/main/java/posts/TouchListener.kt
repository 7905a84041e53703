package posts

import android.view.MotionEvent
import android.view.View

/**
 * A scroll area inside a bottom sheet keeps its own drags: while a finger is down the sheet may not
 * take the gesture over. kind 0 is the guidelines sheet, the only user.
 */
class TouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val down = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
        v.parent?.requestDisallowInterceptTouchEvent(down)
        return false
    }
}
