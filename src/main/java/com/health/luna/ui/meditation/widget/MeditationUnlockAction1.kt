/*
 * Runs as a no-argument click action: it stores an unlock time on one meditation entry, redraws
 * that entry's row, posts the meditation aids page location on the application-scope event bus,
 * and then opens the details screen.
 */
package com.health.luna.ui.meditation.widget

import android.content.Context
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.MeditationDetailsActivity
import app.event.PageLocationHolder

internal class MeditationUnlockAction1(
    private val data: MeditationEntity,
    private val meditationAdapter: MeditationView.MeditationAdapter,
    private val position: Int,
    private val context: Context,
    private val meditationView: MeditationView,
    private val first: MeditationEntity,
) : () -> Unit {
    override fun invoke() {
        data.saveUnlockTime()
        // This redraws the row at position after the unlock time is saved, so the row is rebound
        // with that change.
        meditationAdapter.notifyItemChanged(position)
        val flowBus = PageLocationHolder(
            MainActivity.PageLocation.Aids_Meditation
        )
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(flowBus, PageLocationHolder::class.java.name)
        // The screen opens for first.id, which can be a different entry from data, whose unlock
        // time was saved above.
        MeditationDetailsActivity.Starter.start(
            context,
            meditationView.meditationCategory,
            first.id,
            false
        )
    }

}
