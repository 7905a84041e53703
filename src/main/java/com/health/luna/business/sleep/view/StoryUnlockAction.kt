/*
 * Runs after a story is unlocked. It saves the unlock time on the entity and refreshes that row in
 * the adapter. It then posts a page-location event for the aids story page through the
 * application-scope view model and opens the story details screen.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.sleep.aids.StoryDetailsActivity
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder

internal class StoryUnlockAction(
    private val entity: StoryEntity,
    private val adapter: StoryMixView.StoryAdapter,
    private val position: Int,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        entity.saveUnlockTime()
        adapter.notifyItemChanged(position)
        val event = PageLocationHolder(MainActivity.PageLocation.Aids_Story)
        // The event is posted under the PageLocationHolder class name as its key.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(event, PageLocationHolder::class.java.name)
        StoryDetailsActivity.Launcher.start(
            entity.id,
            context
        )
    }
}
