/*
 * Runnable that, when posted or run, asks the search activity to refresh its visible rect.
 */
package app.search.ui

import com.health.luna.business.search.ui.SearchActivity

class SearchActivityRefreshTask(
    private val activity: SearchActivity
) : Runnable {

    override fun run() {
        activity.refreshVisibleRect()
    }
}
