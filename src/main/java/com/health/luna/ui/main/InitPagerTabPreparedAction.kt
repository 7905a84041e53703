/*
 * Callback given a tab position. It looks the tab up in tabs and reports a click event only for
 * the community, box and info tabs. It then moves the main pager to that position without
 * animation.
 */
package com.health.luna.ui.main

import com.health.luna.databinding.ActivityMainBinding
import com.health.luna.track.EventReport

class InitPagerTabPreparedAction(
    val tabs: Array<MainActivity.MainTab>,
    val binding: ActivityMainBinding,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // position must be a valid index into tabs, or this lookup throws.
        val newTab = tabs[position]
        //埋点
        if (newTab == MainActivity.MainTab.COMMUNITY) {
            EventReport.reportEventSimple("UGCTab_Click")
        } else if (newTab == MainActivity.MainTab.BOX) {
            EventReport.reportEventSimple("BoxTab_Click")
        } else if (newTab == MainActivity.MainTab.INFO) {
            EventReport.reportEventSimple("InfoTab_Click")
        }
        binding.viewPager.setCurrentItem(position, false)
    }
}
