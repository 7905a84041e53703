package androidx.biometric

import androidx.core.view.ViewCompat
import app.net.NetworkMonitor
import com.health.luna.notify.act.widget.PushSysarioLineChartView

/**
 * Runnable shared by several places; kind picks the task run on target. The tree makes kinds 23
 * (the snore detector's callback, which it never runs), 26 (a network became available) and 28 (a
 * fling frame of the notification's cycle chart).
 */
class d_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val monitor = target as NetworkMonitor
                for (listener in monitor.listeners) {
                    listener.onNetworkAvailable()
                }
            }

            28 -> {
                val view = target as PushSysarioLineChartView
                // The fling goes on only while no finger is down; it reposts itself each frame
                // until the scroller finishes.
                if (view.slideState == 0 && view.scroller.computeScrollOffset()) {
                    view.scrollX = view.scroller.currX.toFloat()
                    view.invalidate()
                    ViewCompat.postOnAnimation(view, view.flingRunnable)
                }
            }
        }
    }
}
