/*
 * Unlocks a story from the list: it records the unlock time, redraws that row, broadcasts a
 * page-location event so observing lists redraw, and then opens the story's details screen.
 */
package com.health.luna.business.sleep.aids

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder

class StoryUnlockAction(
    private val entity: StoryEntity,
    private val adapter: StoryListFragment.StoryAdapter,
    private val position: Int,
    private val fragment: StoryListFragment
) : () -> Unit {
    override fun invoke() {
        entity.saveUnlockTime()
        adapter.notifyItemChanged(position)
        val event = PageLocationHolder(MainActivity.PageLocation.Aids_Story)
        // 通过事件总线发送页面位置事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(event, PageLocationHolder::class.java.name)
        // requireContext throws if the fragment is detached, and by then the unlock has already
        // been saved.
        val context = fragment.requireContext()
        StoryDetailsActivity.Launcher.start(entity.id, context)
    }
}
