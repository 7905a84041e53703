package com.health.luna.ui.main.home.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.luna.business.breath.ui.BreatheReadyActivity

/**
 * A tapped breathing kind of the home list becomes the chosen kind; its first pick opens the
 * introduction, later picks the ready screen. Ad rows carry no kind and do nothing.
 */
class BreatheItemClickListener(private val adapter: HomeBreatheFragment.BreatheAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = this.adapter.data[position].breatherType ?: return
        BreathRepository.selectType(type)
        if (BreathRepository.shouldShowIntroduction(type)) {
            BreathRepository.markIntroductionShown(type)
            BreatheIntroductionDetailActivity.start(view.context, type, true)
        } else {
            BreatheReadyActivity.start(view.context)
        }
    }
}
