/*
 * Reacts to scroll changes on the remind sleep screen by tinting the back bar and toggling the
 * bottom sleep button.
 */
package com.health.luna.business.sleep.report

import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import android.animation.ArgbEvaluator

internal class RemindSleepHeaderFader(
    private val range: Float,
    private val activity: RemindSleepActivity
) : (Int, Int) -> Unit {
    override fun invoke(
        oldScroll: Int,
        newScroll: Int
    ) {
        val distance = Math.abs(newScroll).toFloat()
        // Fades from the start color to transparent as the scroll distance approaches the range
        val progress = (range - distance).coerceAtLeast(0f).coerceAtMost(range) / range
        // ArgbEvaluator returns the start colour at 0 and the end colour at 1. At scroll 0 the bar
        // is therefore transparent, and it reaches sleep_c1_1_start once the scroll covers the
        // range.
        val red = ArgbEvaluator().evaluate(progress, activity.resources.getColor(R.color.sleep_c1_1_start), activity.resources.getColor(R.color.transparent)) as Int
        activity.mViewBind.llBack.setBackgroundColor(red)
        val top = activity.sleepBinding.run {
            when {
                btSleep.isVisible -> btSleep.y
                // The guide button's y is taken relative to its parent, so rvData's y is added to
                // it.
                btSleepGuide.isVisible -> activity.mViewBind.rvData.y + btSleepGuide.y
                else -> 0f
            }
        }
        // When neither button is visible, top is 0 and btSleepBottom keeps its current visibility;
        // otherwise it shows only after the scroll passes top.
        if (top > 0) {
            activity.mViewBind.btSleepBottom.isVisible = Math.abs(newScroll) > top
        }
    }
}
