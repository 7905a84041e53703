/*
 * Passes each scroll, selection and scroll-state event from the pager unchanged to the title bar,
 * so the indicator follows the swipe and the selected title changes with the page.
 */
package com.health.luna.business.posts.fragment

import androidx.viewpager2.widget.ViewPager2
import com.health.luna.databinding.FragmentPostsBinding

/** Moves the community tab's title bar with its pager. */
class PostsTabPageChangeCallback(private val binding: FragmentPostsBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.toolbar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        binding.toolbar.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.toolbar.onPageScrollStateChanged(state)
    }
}
