/*
 * Forwards every scroll change into ReportDayFragment.scrollToCurrentPart, ignoring the view and
 * all scroll offsets.
 */
package app.observer

import android.view.View
import com.health.luna.business.sleep.report.ReportDayFragment

class ReportDayScrollListener(
    private val fragment: ReportDayFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        fragment.scrollToCurrentPart()
    }
}
