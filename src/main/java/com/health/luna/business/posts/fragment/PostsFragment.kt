/*
 * Hosts the community tab. A floating button opens post editing with the source "Community", and a
 * message icon opens MessageActivity on the comment tab. The binding lives from createContentView
 * until onDestroyView nulls it, so every use goes through safe calls. tabTitles and fragments are
 * public so PostsTabNavigatorAdapter and PostsTabPagerAdapter can read them.
 */
package com.health.luna.business.posts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.UGCMessageType
import com.health.luna.business.posts.ui.comment.MessageActivity
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.databinding.FragmentPostsBinding
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel

/**
 * The community tab. Its pages (one [PostsRecommendFragment] per title) are built by the main
 * screen the first time the tab is selected.
 */
class PostsFragment : BaseFragment<BaseViewModel>() {

    var binding: FragmentPostsBinding? = null

    /**
     * Reset to false each time the view is created again.
     */
    var isLoaded = false

    /**
     * Empty here; the pager adapter reads it for both its count and its pages.
     */
    val fragments = ArrayList<Fragment>()

    val tabTitles = listOf(R.string.App_Recommend, R.string.App_Community_Text2)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentPostsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isLoaded = false
        binding?.fabBtn?.setOnClickListener { EditPostsActivity.start(requireContext(), "Community") }
        binding?.ivMessage?.setOnClickListener { MessageActivity.Launcher.start(requireActivity(), UGCMessageType.COMMENT) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
