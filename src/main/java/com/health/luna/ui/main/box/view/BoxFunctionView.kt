/*
 * A head card with a self-scrolling banner: a ViewPager2 of two images, an indicator kept in step
 * by a page-change callback, and eight tool buttons, each with its own click action.
 * autoScrollRunnable moves on one page and then schedules itself again through scheduleNextScroll.
 * Attaching to the window and becoming visible restart that loop, detaching stops it, and tapping
 * the quiz page also stops it.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.databinding.LayoutBoxFunctionBinding
import com.health.luna.ui.widget.indicator.UIndicatorPageChangeCallback

/**
 * The head card of the box tab: the eight tool buttons and a banner (the quiz and the horoscope)
 * that moves on by itself every few seconds.
 */
class BoxFunctionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * attachToParent is true, so the layout is added as this view's child and the constructor
     * needs no addView.
     */
    val binding = LayoutBoxFunctionBinding.inflate(LayoutInflater.from(context), this, true)

    val autoScrollRunnable = Runnable {
        val count = binding.viewPager2.adapter?.itemCount ?: 0
        // Wraps around: with 2 pages, item 1 goes to (1 + 1) % 2 = 0. With no pages the item stays
        // as it is, but the runnable still schedules itself again.
        if (count > 0) binding.viewPager2.currentItem = (binding.viewPager2.currentItem + 1) % count
        scheduleNextScroll()
    }

    init {
        binding.ivWater.setOnClickListener(WaterClickAction(context))
        binding.ivWeight.setOnClickListener(WeightClickAction(context))
        binding.ivTemperature.setOnClickListener(TemperatureClickAction(context))
        binding.ivStep.setOnClickListener(StepClickAction(context))
        binding.ivBreath.setOnClickListener(BreathingClickAction(context))
        binding.ivSleep.setOnClickListener(SleepClickAction(context))
        binding.ivMusic.setOnClickListener(LightMusicClickAction(context))
        binding.ivNoise.setOnClickListener(WhiteNoiseClickAction(context))
        val adapter = RvBannerAdapter(context, this)
        binding.viewPager2.adapter = adapter
        // The count comes from the adapter, 2, so the indicator matches the pages.
        binding.viewIndicator.count = adapter.itemCount
        binding.viewPager2.registerOnPageChangeCallback(UIndicatorPageChangeCallback(binding.viewPager2, binding.viewIndicator))
    }

    fun scheduleNextScroll() {
        // Removing first keeps at most one run pending, so repeated calls restart the 3 s wait
        // instead of stacking runs.
        removeCallbacks(autoScrollRunnable)
        postDelayed(autoScrollRunnable, 3000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNextScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops the loop so nothing is posted on a detached view.
        removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE restarts the wait; other visibility values leave any pending run in place.
        if (visibility == VISIBLE) scheduleNextScroll()
    }

    /** Page 0 opens the quiz, page 1 the horoscope. */
    class RvBannerAdapter(val context: Context, private val owner: BoxFunctionView) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val images = intArrayOf(R.drawable.push_answer, R.drawable.constellation_big_aries)

        companion object {
            fun handleItemClick(view: BoxFunctionView, adapter: RvBannerAdapter) {
                // Auto-scroll stops while the quiz opens. It starts again on the next attach, the
                // next change to VISIBLE, or the next scheduleNextScroll call.
                view.removeCallbacks(view.autoScrollRunnable)
                AnswerActivity.start(adapter.context, true)
            }
        }

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = AppCompatImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as AppCompatImageView).setImageResource(images[position])
            holder.itemView.setOnClickListener {
                // The listener keeps the position it was bound with; page 1 passes that position
                // to HoroscopeBannerClickAction.
                if (position == 0) handleItemClick(owner, this)
                else HoroscopeBannerClickAction(owner).invoke(position)
            }
        }
    }
}
