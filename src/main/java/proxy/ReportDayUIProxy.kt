package proxy

import android.view.View
import androidx.core.widget.NestedScrollView

/** The day report as each of its night parts sees it. */
interface ReportDayUIProxy {
    fun getScrollView(): NestedScrollView

    /** The empty-state layer over the report. */
    fun getCoverView(): View

    /** Moves to the previous (true) or next night part. */
    fun switchReport(moveToPrev: Boolean)
}
