/*
 * After an unlock, stores the unlock time on the item's music, which must be non-null. It then
 * redraws that row, posts a music-page location event so the fragment rebinds all rows, and calls
 * finished.
 */
package com.health.luna.business.sleep.aids

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ui.main.MainActivity.PageLocation
import app.event.PageLocationHolder

internal class UnlockMusicAction(
    private val item: SleepMusicListFragment.SleepMusicItem,
    private val adapter: SleepMusicListFragment.MusicListAdapter,
    private val position: Int,
    private val finished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        item.data!!.saveUnlockTime()
        adapter.notifyItemChanged(position)
        val event = PageLocationHolder(PageLocation.Aids_Music)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(event, PageLocationHolder::class.java.name)
        finished()
    }
}
