/*
 * Supplies the info pager: the page count comes from the category list, and each page is the
 * prebuilt fragment at the same index in InfoFragment.fragments.
 */
package com.health.luna.ui.main.info

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.luna.network.entity.resp.ArticleCategories

class InfoPagerAdapter(
    val fragment: InfoFragment,
    private val categories: List<ArticleCategories>
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragment.fragments[position]
    }
}
