/*
 * Relays every ViewPager2 page event to the toolbar so it can follow swipes and selection on the
 * user pager.
 */
package com.health.luna.business.posts.ui

import androidx.viewpager2.widget.ViewPager2
import com.health.luna.databinding.ActivityUgcUserBinding

class UgcUserPageChangeCallback(private val binding: ActivityUgcUserBinding) : ViewPager2.OnPageChangeCallback() {
    /**
     * Each override calls the base first, then passes the same arguments unchanged to the
     * toolbar's method of the same name.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.toolbar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.toolbar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.toolbar.onPageSelected(position)
    }
}
