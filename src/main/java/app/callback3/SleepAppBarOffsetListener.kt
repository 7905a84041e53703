/*
 * Drives the sleep screen's status bar color and clock fade from the app bar's offset, storing the
 * blended color on the fragment before applying it.
 */
package app.callback3

import android.animation.ArgbEvaluator
import com.appsky.calendar.periodtracker.R
import com.google.android.material.appbar.AppBarLayout
import com.health.luna.business.sleep.HomeSleepFragment
import com.health.luna.databinding.FragmentMainSleepNewBinding
import kotlin.math.abs
import ui.pager.DensityUtils

class SleepAppBarOffsetListener(private val fragment: HomeSleepFragment) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Blend the status bar from the header color to transparent while the top area scrolls away
        val halfHeight = binding.clTop?.run { height.toFloat() / 2f } ?: 0f
        // The fraction is this difference clamped to 0..halfHeight over halfHeight: a 200 px top
        // area at offset -40 gives 60/100 = 0.6, offset 0 gives transparent and 100 or more gives
        // the start color.
        val heightDiff = halfHeight - abs(verticalOffset)
        fragment.statusColor = ArgbEvaluator().evaluate(
            (heightDiff.takeIf { it >= 0f } ?: 0f)
                .let { if (halfHeight < it) halfHeight else it } / halfHeight,
            fragment.requireAppActivity().getColor(R.color.sleep_c1_1_start),
            fragment.requireAppActivity().getColor(R.color.transparent)
        ) as Int
        DensityUtils.setStatusBarColor(
            fragment.requireAppActivity(),
            fragment.statusColor!!
        )
        // Fade the clock out as it slides under the collapsing app bar
        binding.apply {
            appBar.totalScrollRange
            val offset = abs(verticalOffset)
            val (minOffset, maxOffset) = intArrayOf(0, 0).let {
                sleepClock.getLocationInWindow(it)
                it[1] to (it[1] + sleepClock.height)
            }
            val bound = appBar.run {
                (height + top) - offset
            }
            // Alpha is the clock's share above bound: 1 when its bottom fits, else e.g. top 300,
            // bound 350, height 100 gives 0.5, never below 0.
            sleepClock.alpha = (if (maxOffset <= bound) sleepClock.height else
                bound - minOffset).coerceAtLeast(0) / sleepClock.height.toFloat()
        }
    }


    private val binding: FragmentMainSleepNewBinding
        get() = fragment.mViewBind
}
