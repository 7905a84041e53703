/*
 * A ViewPager2 FragmentStateAdapter with a protected no-argument constructor that overrides the
 * item count and fragment creation.
 */
package com.health.luna.ui.main.home.delegate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpUiPagerAdapter protected constructor() : FragmentStateAdapter(
    (null as Fragment?)!!
) {
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }
}
