/*
 * Keeps a UIndicator in step with a ViewPager2 by updating its selected index and requesting a
 * redraw whenever a page is selected.
 */
package com.health.luna.ui.widget.indicator

import androidx.viewpager2.widget.ViewPager2

class UIndicatorPageChangeCallback(private val viewPager: ViewPager2?, private val indicator: UIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (viewPager != null && viewPager.adapter != null) {
            // Uses currentItem modulo count, so item 5 with 4 dots selects dot 1.
            indicator.currentIndex = viewPager.currentItem % indicator.count
        }
        indicator.postInvalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
