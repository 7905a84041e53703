package click

import android.os.SystemClock
import android.view.View

/**
 * Click binding for views: a second click on the same view within [CLICK_INTERVAL] ms of the last
 * accepted one is dropped, so a double tap opens a screen or sends a request once.
 */
object ViewClickBinder {

    const val CLICK_INTERVAL = 500L

    fun <T : View> bind(view: T, onClick: (T) -> Unit) {
        var lastClickTime = -CLICK_INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= CLICK_INTERVAL) {
                lastClickTime = now
                onClick(view)
            }
        }
    }
}

fun <T : View> T.bindClick(onClick: (T) -> Unit) = ViewClickBinder.bind(this, onClick)
