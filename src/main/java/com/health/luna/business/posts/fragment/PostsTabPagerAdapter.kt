/*
 * Serves pages straight from PostsFragment.fragments, returning the held instances rather than new
 * ones, so the list must be filled before the pager asks for its count.
 */
package com.health.luna.business.posts.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The community tab's pages, as [PostsFragment.fragments] holds them. */
class PostsTabPagerAdapter(private val fragment: PostsFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = fragment.fragments[position]
}
