/*
 * Runs when a dream is unlocked: it stores the unlock time and rebinds that row so its lock badge
 * updates. It then posts a PageLocationHolder event for Aids_Dream on the application-scope event
 * bus with no delay, and opens the dream's detail screen.
 */
package com.health.luna.business.sleep.aids

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.network.entity.resp.Dream
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder

class DreamViewUnlockAction(
    private val dream: Dream,
    private val adapter: DreamView.DreamAdapter,
    private val position: Int,
    private val source: DreamDetailActivity.Source
) : () -> Unit {
    override fun invoke() {
        dream.saveUnlockTime()
        // convert reads dream.lock() again, so the badge reflects the saved unlock time.
        adapter.notifyItemChanged(position)
        val event = PageLocationHolder(MainActivity.PageLocation.Aids_Dream)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(PageLocationHolder::class.java.name, event, 0L)
        DreamDetailActivity.Launcher.start(adapter.context, dream, source)
    }
}
