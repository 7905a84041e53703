/*
 * Click handler that reports UGCTab_Click, then moves the main pager to the community tab's index
 * without a smooth scroll.
 */
package com.health.luna.ui.main

import android.view.View
import com.health.luna.track.EventReport

class InitListenerCommunityClick(val activity: MainActivity): (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("UGCTab_Click")
        activity.binding.viewPager.setCurrentItem(activity.tabs.indexOf(MainActivity.MainTab.COMMUNITY), false)
    }
}
