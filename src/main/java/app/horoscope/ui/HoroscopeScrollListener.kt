/*
 * Reacts to scrolling: each change in vertical position restarts the activity's adRefreshTask on
 * its main handler with a 100 ms delay, and the status bar and title bar fade between transparent
 * and c1. heightRef is read on every call, so it must already hold a nonzero fade distance when
 * scrolling starts.
 */
package app.horoscope.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.horoscope.ui.HoroscopeActivity
import com.health.luna.databinding.ActivityConstellationHoroscopeBinding
import android.animation.ArgbEvaluator
import kotlin.jvm.internal.Ref.FloatRef
import ui.pager.DensityUtils

/**
 * HoroscopeActivity 滚动监听器：滚动位置变化时移除并延迟 100ms 重新投递 activity 的任务，
 * 并根据滚动位置计算标题栏与状态栏的颜色渐变效果。
 */
class HoroscopeScrollListener(
    private val activity: HoroscopeActivity,
    private val heightRef: FloatRef,
    private val binding: ActivityConstellationHoroscopeBinding
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // selectedIndex holds the last seen scrollY. Only a changed position reschedules, so a
        // burst of scroll events runs the task once, 100 ms after the last move.
        if (activity.selectedIndex != scrollY) {
            activity.mainHandler.removeCallbacks(activity.adRefreshTask)
            activity.mainHandler
                .postDelayed(activity.adRefreshTask, 100L)
        }
        activity.selectedIndex = scrollY
        val maxScroll = heightRef.element
        val remaining = maxScroll - scrollY
        // The ratio runs from 1 at the top to 0 at maxScroll, and clamps at 0 beyond it. For
        // example, maxScroll 400 and scrollY 100 give 300/400 = 0.75.
        val ratio = (if (remaining < 0.0f) 0.0f else remaining) / maxScroll
        val startColor = activity.resources.getColor(R.color.c1)
        val endColor = activity.resources.getColor(R.color.transparent)
        // A fraction of 0 yields startColor and 1 yields endColor. The bars are therefore
        // transparent at the top and fully c1 once scrolled maxScroll or further.
        val blendedColor = ArgbEvaluator().evaluate(ratio, startColor, endColor) as Int
        DensityUtils.setStatusBarColor(activity, blendedColor)
        binding.rlTitleBar.setBackgroundColor(blendedColor)
    }
}
