/*
 * Runnable that moves the main screen's pager to the requested tab, then announces that tab's
 * location as a PageLocationEvent.
 */
package mainui

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ui.main.MainActivity
import app.event.MainTabLocation
import app.event.PageLocationEvent

class MainTabSwitchTask(
    private val activity: MainActivity,
    private val tabEvent: MainTabLocation
) : Runnable {
    override fun run() {
        val binding = activity.binding
        // indexOf gives -1 when the tab is absent from activity.tabs, and that value goes to the
        // pager unchanged.
        val index = activity.tabs.indexOf(tabEvent.tab)
        binding.viewPager.currentItem = index
        val pageEvent = PageLocationEvent(tabEvent.location)
        // Post on the application-scoped event bus, keyed by the event class name
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(pageEvent, PageLocationEvent::class.java.name)
    }
}
