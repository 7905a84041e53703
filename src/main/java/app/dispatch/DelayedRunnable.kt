package app.dispatch

import ad.mediation.BaseAdLoader
import ad.mediation.WaterfallAdLoader
import android.view.View
import com.health.luna.ui.record.widget.SysarioLineChartView

/**
 * Runnable shared by several screens; kind picks the task run on target. The tree makes kinds 7
 * (the cycle chart's fling), 8 (the bar chart's content back to the start), 11 (a waterfall
 * loader's cache check) and 12 (a loader's cache check after a Tradplus show).
 */
class DelayedRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val view = target as SysarioLineChartView
                // The fling only advances while touchState is 0, so a touch stops it. It reposts
                // itself each frame until the scroller finishes.
                if (view.touchState == 0) {
                    val scroller = view.scroller
                    if (scroller.computeScrollOffset()) {
                        view.scrollOffsetX = scroller.currX
                        view.invalidate()
                        view.postOnAnimation(view.flingRunnable)
                    }
                }
            }
            8 -> (target as View).scrollTo(0, 0)
            11 -> (target as WaterfallAdLoader<*, *>).checkCache(true)
            12 -> (target as BaseAdLoader<*, *>).checkCache(true)
        }
    }
}
