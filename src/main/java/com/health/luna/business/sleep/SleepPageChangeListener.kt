/*
 * Forwards each ViewPager2 scroll-state, scroll and selection event to the top bar, calling super
 * first each time. It also reports that the sleep FAQ was shown when that page is selected.
 */
package com.health.luna.business.sleep

import androidx.viewpager2.widget.ViewPager2
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentMainSleepNewBinding
import com.health.luna.track.EventReport

class SleepPageChangeListener(
    private val fragment: HomeSleepFragment,
    private val binding: FragmentMainSleepNewBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.topBar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.topBar.onPageSelected(position)
        // getOrNull makes an out-of-range position skip the report. The event fires only when the
        // title at that position equals the App_Sleep_Content53 resource id.
        if (fragment.titles.getOrNull(position)
                ?.equals(R.string.App_Sleep_Content53) == true
        ) {
            EventReport.reportEventPairs("Sum_SleepFAQ_Show", Pair("From", "Health"))
        }
    }
}
