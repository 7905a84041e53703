/*
 * Forwards each ViewPager2 page-change event to the binding's top bar after the default handling,
 * so the top bar follows the pager's scroll state, scroll offset and selected page. The top bar
 * receives the same arguments unchanged.
 */
package com.health.luna.ui.sysario

import androidx.viewpager2.widget.ViewPager2
import com.health.luna.databinding.ActivitySysarioCycleHistoryBinding

class SysarioCycleHistoryPageListener(private val binding: ActivitySysarioCycleHistoryBinding): ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.topBar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset,  positionOffsetPixels)
        binding.topBar.onPageScrolled(position, positionOffset,  positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.topBar.onPageSelected(position)
    }

}
