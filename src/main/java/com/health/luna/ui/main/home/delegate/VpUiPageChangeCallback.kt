/*
 * Page change callback for a ViewPager2 whose three overrides (page selected, page scrolled and
 * scroll state changed) each first call the base OnPageChangeCallback implementation.
 */
package com.health.luna.ui.main.home.delegate

import androidx.viewpager2.widget.ViewPager2

class VpUiPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        throw NullPointerException()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        throw NullPointerException()
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        throw NullPointerException()
    }
}
