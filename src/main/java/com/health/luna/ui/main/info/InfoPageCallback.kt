/*
 * Forwards each ViewPager2 scroll-state, scroll and selection callback to the top tab bar in the
 * binding, so the tabs follow the pager. When a page is selected, it also reports a tab-click
 * event, but only while the main screen's current tab is INFO.
 */
package com.health.luna.ui.main.info

import androidx.viewpager2.widget.ViewPager2
import com.health.luna.databinding.FragmentInfoBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.main.MainActivity

class InfoPageCallback(private val binding: FragmentInfoBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.topBar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.topBar.onPageSelected(position)
        // A page selected while another main tab is showing is not reported.
        if (MainActivity.MainTab.INFO == MainActivity.currentTab) {
            EventReport.reportEventSimple("Info_Tab_Click")
        }
    }
}
