/*
 * Builds the wake-up landing screen as a four-section list headed by the separately inflated sleep
 * header, whose report area opens through ReportClickAction. Back presses and the back icon share
 * one dispatcher callback, which delegates to WakeUpBackAction with the current WakeUp_Back show
 * count. Scrolling feeds a running offset to HeaderColorFader. requestSleepEntity starts on the IO
 * dispatcher once setup is done.
 */
package com.health.luna.business.sleep.report

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.view.MeditationHorView
import com.health.luna.databinding.ActivityRemindWakeUpBinding
import com.health.luna.databinding.ItemRemindBreatheBinding
import com.health.luna.databinding.ItemRemindMeditationBinding
import com.health.luna.databinding.ItemRemindMorningNewsBinding
import com.health.luna.databinding.LayoutRemindWakeUpHeaderBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.pager.DensityUtils

/**
 * Wake-up landing page opened by the wake-up alarm: last night's sleep (duration, score, chart)
 * above the morning news.
 */
class RemindWakeUpActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityRemindWakeUpBinding
    lateinit var layoutRemindWakeUpHeaderBinding: LayoutRemindWakeUpHeaderBinding

    override fun getLayoutView(): View {
        mViewBind = ActivityRemindWakeUpBinding.inflate(layoutInflater)
        // Inflated without a parent, because SectionAdapter returns this root as row 0.
        layoutRemindWakeUpHeaderBinding = LayoutRemindWakeUpHeaderBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        applyStatusBarPadding(mViewBind.llBack, false)
        val backCallback = onBackPressedDispatcher.addCallback(this) {
            WakeUpBackAction(AdControl.getShowCount("WakeUp_Back"), this@RemindWakeUpActivity)(this)
        }
        // Calling the callback directly makes the icon behave exactly like a system back press.
        mViewBind.ivBack.setOnClickListener { backCallback.handleOnBackPressed() }
        layoutRemindWakeUpHeaderBinding.clReport.setOnClickListener(ReportClickAction(this))

        val fader = HeaderColorFader(DensityUtils.dpToPx(100).toFloat(), this)
        mViewBind.rvData.layoutManager = LinearLayoutManager(this)
        mViewBind.rvData.adapter = SectionAdapter()
        mViewBind.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrolled = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled += dy
                // The summed dy is the offset from the top and is passed negated. The first
                // argument is the latest dx, not a previous offset.
                fader(dx, -scrolled)
            }
        })
        // This work runs off the main thread, and lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { requestSleepEntity() }
    }

    /** The sleep header, then the morning news, meditations and breathing exercises. */
    private inner class SectionAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = 4

        /**
         * Each position is its own view type, so a holder is only reused for the same section.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val activity = this@RemindWakeUpActivity
            val view = when (viewType) {
                0 -> layoutRemindWakeUpHeaderBinding.root
                // Only the root is inflated here; the news section is attached in onBindViewHolder
                // instead.
                1 -> ItemRemindMorningNewsBinding.inflate(layoutInflater, parent, false).root
                2 -> ItemRemindMeditationBinding.inflate(layoutInflater, parent, false).rootView.also {
                    it.attach(activity, MeditationHorView.Source.WakeUpLanding, null, true, 10)
                }
                else -> ItemRemindBreatheBinding.inflate(layoutInflater, parent, false).rootView.also {
                    it.attach(activity)
                }
            }
            // Gives every section full width and its own height, including the parentless header.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (position == 1) {
                // Rebinding to the holder's existing view attaches the news section each time row
                // 1 is bound, with ItemPaddingAction given the holder.
                ItemRemindMorningNewsBinding.bind(holder.itemView).rootView.attach(
                    this@RemindWakeUpActivity,
                    ItemPaddingAction(holder, this@RemindWakeUpActivity)
                )
            }
        }
    }
}
