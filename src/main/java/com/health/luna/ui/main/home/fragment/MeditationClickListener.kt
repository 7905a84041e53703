/*
 * Handles taps on home meditation items by reporting the click and mapping the entity type to a
 * category. It then either runs the built click action at once or hands it to
 * loadMeditationThenClick on an IO coroutine tied to the fragment's lifecycle scope.
 */
package com.health.luna.ui.main.home.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.repository.MeditationRepository
import com.health.luna.track.EventReport
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 功能：冥想点击监听器，按类型确定分类；分类未知时先在后台协程中处理再打开
 */
class MeditationClickListener(
    private val adapter: HomeMeditationFragment.DataAdapter,
    private val fragment: HomeMeditationFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.reportEventSimple("Home_Meditation_Click")
        val meditationEntity = this.adapter.data[position].entity
        // Type 2 maps to guided and type 3 to sleep. A null entity or any other type gives null;
        // for example, type 5 gives null.
        val category: MeditationRepository.MeditationCategory? = when (meditationEntity?.type) {
            2  -> MeditationRepository.MeditationCategory.GUIDE_MEDITATION
            3  -> MeditationRepository.MeditationCategory.SLEEP_MEDITATION
            else -> null
        }
        val clickAction = meditationClickAction(meditationEntity, this.adapter, category, position)
        if (category == null) {
            // This is reached only with a null category, so loadMeditationThenClick always
            // receives null here, and the coroutine is cancelled with the fragment's lifecycle
            // scope.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                loadMeditationThenClick(category, clickAction)
            }
        } else {
            clickAction()
        }
    }
}
