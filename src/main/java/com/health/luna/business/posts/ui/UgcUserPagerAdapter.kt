/*
 * Supplies the user pager's fragments: page 2 is a comment list and the other pages are post
 * lists, each given the activity's userId in its arguments bundle.
 */
package com.health.luna.business.posts.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.luna.business.posts.fragment.UserHomePostFragment

class UgcUserPagerAdapter(private val activity: UgcUserActivity) : FragmentStateAdapter(activity) {

    /**
     * The page count follows the PageType enum, so adding a value adds a page.
     */
    override fun getItemCount(): Int {
        return UgcUserActivity.PageType.values().size
    }

    override fun createFragment(position: Int): Fragment {
        val pageType = UgcUserActivity.PageType.My
        return with(activity) {
            // Page 2 lists the user's comments, the other pages their posts of the matching page type
            if (position == 2) {
                val fragment = UserCommentFragment()
                val bundle = Bundle()
                bundle.putLong("key_user_id", userId)
                fragment.arguments = bundle
                fragment.arguments = bundle
                fragment
            } else {
                val fragment = UserHomePostFragment()
                val bundle = Bundle()
                // values()[position].ordinal equals position, so page 0 gets category 0 and page 1
                // gets category 1.
                bundle.putInt("key_category_type", UgcUserActivity.PageType.values()[position].ordinal)
                bundle.putLong("key_user_id", userId)
                fragment.arguments = bundle
                fragment
            }
        }
    }
}
