/*
 * Scroll listener that ignores the scroll offsets and asks the search activity to refresh its
 * visible rect on every scroll change.
 */
package app.search.ui

import android.view.View
import com.health.luna.business.search.ui.SearchActivity

class SearchScrollListener(
    private val activity: SearchActivity
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        activity.refreshVisibleRect()
    }
}
