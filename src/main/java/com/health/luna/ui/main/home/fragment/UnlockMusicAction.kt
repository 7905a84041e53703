/*
 * Completes an unlock for one track row: records the unlock time, redraws that row, posts a
 * page-location event for the music aids page, then runs the caller's callback.
 */
package com.health.luna.ui.main.home.fragment

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ui.main.MainActivity
import app.event.PageLocationHolder

internal class UnlockMusicAction(
    val item: HomeMusicFragment.MusicItem,
    val adapter: HomeMusicFragment.MusicAdapter,
    val position: Int,
    val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Ad items carry no data, so this must only be built for track rows.
        item.data!!.saveUnlockTime()
        adapter.notifyItemChanged(position)
        val event = PageLocationHolder(MainActivity.PageLocation.Aids_Music)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(event, PageLocationHolder::class.java.name)
        callback.invoke()
    }
}
