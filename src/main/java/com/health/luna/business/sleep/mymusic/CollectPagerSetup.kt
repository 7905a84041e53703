/*
 * Builds the collect screen's tab bar and swipeable pages from collectTypes, so collectTypes must
 * be filled before this runs. A CommonNavigator backed by CollectTabAdapter draws one title per
 * type. Each type gets one MyMusicCollectFragment, which reports back through callback. A
 * page-change callback keeps the tab bar following swipes and calls refreshPage on every page
 * selection.
 */
package com.health.luna.business.sleep.mymusic

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
internal fun MyCollectFragment.setUpCollectPager() {
    val binding = mViewBind

    // Create MagicIndicator navigator
    val tabNavigator = navigator.CommonNavigator(requireAppActivity()).apply {
        isAdjustMode = false
        adapter = CollectTabAdapter(this@setUpCollectPager, binding, this)
    }
    binding.topBar.navigator = tabNavigator

    // Create fragments for each collect type
    fragments = collectTypes.map {
        MyMusicCollectFragment().apply {
            callback = this@setUpCollectPager
        }
    }.let { ArrayList(it) }

    // Setup ViewPager
    binding.vp.apply {
        scaleTouchSlop()
        // Keeps every page alive off screen, so switching tabs does not recreate the collect
        // fragments.
        offscreenPageLimit = fragments.size
        initPagerWithFragment(this@setUpCollectPager, ArrayList(fragments))
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.topBar.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Runs for tab clicks and swipes alike. The tab bar is told first, then the newly
            // shown page is refreshed.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.topBar.onPageSelected(position)
                refreshPage()
            }
        })
    }

    // Hide tab bar if only one type
    binding.topBar.visibility = if (collectTypes.size > 1) View.VISIBLE else View.GONE
}
