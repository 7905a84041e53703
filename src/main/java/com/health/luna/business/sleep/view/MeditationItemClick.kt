/*
 * Click handler for a meditation item. It saves the selected entry's unlock time, redraws its row,
 * posts the page location event, then opens the details screen for the view's category and the
 * entity's id.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import com.common.android.flowbus.postEvent
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.MeditationDetailsActivity
import app.event.PageLocationHolder

/**
 * 点击冥想
 */
class MeditationItemClick(
    private val selectedEntity: MeditationEntity,
    private val adapter: MeditationHorView.MeditationAdapter,
    private val position: Int,
    private val context: Context,
    private val view: MeditationHorView,
    private val entity: MeditationEntity,
): () -> Unit {

    override fun invoke() {
        //冥想点击后解锁
        selectedEntity.saveUnlockTime()
        // Only this row is redrawn, so it shows the newly saved unlock state.
        adapter.notifyItemChanged(position)

        postEvent(PageLocationHolder(MainActivity.PageLocation.Aids_Meditation))
        MeditationDetailsActivity.Starter.start(
            context,
            view.meditationCategory,
            entity.id,
            false,
        )
    }

}
