/*
 * Shows one user's posts for the page type and user id passed in the fragment arguments, in a
 * swipe-to-refresh list with a 30dp spacer header, and loads pages of posts through the view
 * model. initView wires pull-to-refresh, retry, next-page loading at the bottom and native ad
 * slots that are filled as they scroll into view. createObserver maps the view model's failed,
 * empty and loaded outputs onto the adapter and the error and empty views. It also subscribes to
 * app-wide events that either patch rows in place or reload the list. PostsAdapter is an inner
 * class so it can reach the fragment's activity and the shared CommentModel.
 */
package com.health.luna.business.posts.fragment

import app.activity.ActivityStackManager
import app.ad.placeholder.HidePlaceholderViewListener
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.delegate.PostListDataImpl
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.PostListViewModel.PostsMultiItem
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.business.posts.viewmodel.UserHomePostViewModel
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.databinding.FragmentPostsRecommendBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseFragment
import ui.pager.dp
import app.event.CommentIdEvent
import app.event.CommentLevelEvent
import app.event.PostDeleteEvent
import app.event.PostSubmitEvent
import app.event.UGCReportEvent
import events.UserPostChangedEvent
import events.UserPostStateEvent
import click.bindClick as noRepeatClickListener
import kotlinx.coroutines.Dispatchers
import poly.ad.core.ADType
import poly.ad.core.NativeType
import ui.pager.DensityUtils
class UserHomePostFragment : BaseFragment<UserHomePostViewModel>() {

    /**
     * Non-null only between createContentView and onDestroyView; every callback reads it with ?.
     * so it does nothing while the view is gone.
     */
    private var binding: FragmentPostsRecommendBinding? = null
    /**
     * Created on first access; the adapter's init calls requireActivity, so that first access must
     * happen while the fragment is attached.
     */
    private val adapterLazy = lazy { PostsAdapter() }
    private val commentModel: CommentModel by activityViewModels()
    val ugcUserModel: UGCUserModel by activityViewModels()
    private val pageTypeLazy = lazy {
        // The argument is used as an ordinal into PageType values and defaults to 0 when missing;
        // a value outside the enum's range throws.
        UgcUserActivity.PageType.values()[arguments?.getInt("key_category_type", 0) ?: 0]
    }

    private val pageType get() = pageTypeLazy.value
    private val rvAdapter get() = adapterLazy.value
    /**
     * Falls back to 0 when the argument is missing.
     */
    private val userId by lazy { arguments?.getLong("key_user_id", 0L) ?: 0L }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPostsRecommendBinding.inflate(inflater, container, false)
        // binding was assigned on the previous line, so the !! cannot fail here.
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            fabButton.visibility = View.GONE
            val color = intArrayOf(c_2.getColor(R.color.c5))
            swipeRefresh.setColorSchemeColors(*color)
            swipeRefresh.setOnRefreshListener {
                // The true flag is the one every full reload in this class passes; the
                // bottom-of-list paging passes false.
                viewModel.loadData(pageType, userId, true, ugcUserModel)
            }
            recyclerView.addOnScrollListener(
                ScrollVisibilityTracker(
                    recyclerView,
                    object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                        override fun onVisibleItemsChanged(visualItems: ArrayList<Int>, isFromScrollStop: Boolean) {
                            // Positions are layout positions, so each one is bounds-checked and
                            // shifted by the header before it is used as a data index.
                            visualItems.forEach { position ->
                                if (position == RecyclerView.NO_POSITION) return@forEach
                                // The bound drops one more slot when there is a footer.
                                val footerCount = if (rvAdapter.hasFooterLayout()) 1 else 0
                                // Example: with 10 posts, a header and a footer, itemCount is 12
                                // and the last accepted position is 10, so the footer at 11 is
                                // skipped.
                                if (position > rvAdapter.itemCount - 1 - footerCount) return@forEach
                                // the 30dp header counts as position 0, so data starts one position later
                                val itemData = rvAdapter.data.getOrNull(position - rvAdapter.headerLayoutCount) ?: return@forEach
                                // Only rows of type Native8 host an ad; every other row is
                                // skipped.
                                if (itemData.type != DataType.Native8) return@forEach
                                val viewHolder = this@UserHomePostFragment.binding?.recyclerView
                                    ?.findViewHolderForLayoutPosition(position)
                                if (viewHolder is BaseViewHolder) {
                                    // The tag marks an ad slot that has already been requested
                                    val tag = viewHolder.itemView.tag as? Boolean ?: false
                                    if (tag) {
                                        return@forEach
                                    }
                                    val pView = viewHolder.getView<View>(R.id.placeholderAd)
                                    val dis = pView.isVisible
                                    // With no native ad ready, the slot is filled only while its
                                    // placeholder is visible; otherwise it is left untagged so a
                                    // later scroll can try again.
                                    if (!AdControl.isAdReady(ADType.NATIVE)) {
                                        if (!dis) return@forEach
                                    }
                                    // The tag is set before the request, so further visibility
                                    // callbacks for this holder return early instead of requesting
                                    // a second ad.
                                    viewHolder.itemView.tag = true
                                    // The ad goes into rl_ad under a placement name built from the
                                    // item's adPosition, e.g. adPosition 3 gives "UGC_List_3"; the
                                    // first callback hides the item view's first child.
                                    AdControl.showNative(
                                        viewHolder.getView(R.id.rl_ad),
                                        NativeType.Native8,
                                        "UGC_List_${itemData.adPosition}",
                                        {
                                            (viewHolder.itemView as ViewGroup).getChildAt(0).isVisible = false
                                        },
                                        HidePlaceholderViewListener(viewHolder)
                                    )
                                }
                            }
                            // Reached the bottom: load the next page while the view model still has a cursor
                            if (!this@apply.recyclerView.canScrollVertically(1) && viewModel.token?.isNotEmpty() == true) {
                                this@UserHomePostFragment.viewModel.loadData(pageType, userId, false, ugcUserModel)
                            }
                        }
                    }
                ).createScrollListener()
            )
            // This 30dp spacer is what makes headerLayoutCount 1, which the position math in the
            // scroll listener and in the adapter's update methods subtracts or adds.
            rvAdapter.addHeaderView(
                Space(requireAppActivity()).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(30f))
                }
            )
            recyclerView.adapter = rvAdapter
            // The divider is added only when the list has no decoration yet, so dividers never
            // stack on the same RecyclerView.
            if (recyclerView.itemDecorationCount <= 0) {
                recyclerView.addItemDecoration(
                    VerticalDividerItemDecoration(requireContext(), 12.dp.toInt(), 0, 1)
                )
            }
            // Retry reloads the list and, when the host is UgcUserActivity and its user info is
            // still missing, requests that info as well.
            errorView.setOnRefreshListener {
                viewModel.loadData(pageType, userId, true, ugcUserModel)
                if(requireAppActivity() is UgcUserActivity){
                    val activity = requireAppActivity() as UgcUserActivity
                    if(activity.userInfo == null){
                        activity.userModel.requestUgcUserInfo(activity.userId)
                    }
                }
            }
            // The My page shows a "no post" title with a 60dp edit icon tinted with c5; every
            // other page shows an untinted 80dp document icon.
            if (pageType == UgcUserActivity.PageType.My) {
                emptyView.apply {
                    // Uses the current activity for the string when there is one, otherwise the
                    // app's context wrapper.
                    val titleContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    setTitle(titleContext.getString(R.string.App_No_Post))
                    setIcon(
                        R.drawable.svg_edit,
                        ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5),
                        60.dp.toInt(),
                        60.dp.toInt()
                    )
                }
            } else {
                emptyView.setIcon(R.drawable.svg_document, null, 80.dp.toInt(), 80.dp.toInt())
            }
        }
    }

    /**
     * Turns the spinner on first; the loadFailed, emptyResult and non-empty postsLoaded observers
     * are what turn it off.
     */
    fun refreshData() {
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(pageType, userId, true, ugcUserModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before loading so only one load starts per resume; loadFailed and
        // emptyResult clear it again, so the next onResume retries.
        if (!viewModel.isDataLoaded) {
            viewModel.isDataLoaded = true
            refreshData()
        }
    }

    override fun createObserver() {
        // Only the My page listens for the user's own post state and change events.
        if (pageType == UgcUserActivity.PageType.My) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                UserPostStateEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: UserPostStateEvent ->
                if (event.state == 2) {
                    refreshData()
                }
            }
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                UserPostChangedEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: UserPostChangedEvent ->
                refreshData()
            }
        }
        // The three outputs below are mutually exclusive results of loadData.
        val uiState = viewModel.ui
        uiState.loadFailed.observe(this) {
            viewModel.isDataLoaded = false
            binding?.apply {
                swipeRefresh.isRefreshing = false
                errorView.isVisible = true
                emptyView.isVisible = false
            }
        }
        // An empty result clears the list and shows the empty view instead of the error view.
        uiState.emptyResult.observe(this) {
            viewModel.isDataLoaded = false
            binding?.apply {
                swipeRefresh.isRefreshing = false
                rvAdapter.setList(emptyList())
                errorView.isVisible = false
                emptyView.isVisible = true
            }
        }
        uiState.postsLoaded.observe(this) {
            // The pair is (isRefresh, data): a refresh replaces the list, while a next page is
            // appended.
            val (isRefresh, data) = it
            if (isRefresh) {
                // A refresh with posts replaces the whole list and hides both status views; an
                // empty refresh shows the empty view.
                if (!data.isNullOrEmpty()) {
                    rvAdapter.setList(data)
                    binding?.apply {
                        swipeRefresh.isRefreshing = false
                        errorView.isVisible = false
                        emptyView.isVisible = false
                    }
                } else {
                    binding?.apply {
                        errorView.isVisible = false
                        emptyView.isVisible = true
                    }
                }
            } else {
                // An empty next page changes nothing.
                if (!data.isNullOrEmpty()) {
                    rvAdapter.addData(data)
                }
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            PostSubmitEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: PostSubmitEvent ->
            val type = event.submitType

            val data = event.postEntity
            // For a Black submission the whole list is reloaded, but only when the blocked post's
            // id matches a row currently shown.
            if (type == SubmitEventType.Black) {
                // Reload only when the blocked post is part of this list
                val postId = data.postId
                var hasData = false
                rvAdapter.data.forEach { post ->
                    if (postId == post.postEntity?.postId) {
                        hasData = true
                    }
                }
                if (hasData) {
                    binding?.swipeRefresh?.isRefreshing = true
                    viewModel.loadData(pageType, userId, true, ugcUserModel)
                }
            } else if (pageType == UgcUserActivity.PageType.My) {
                rvAdapter.updatePost(data)
            } else {
                // On the Like page a Like submission reloads the whole list and any other type
                // patches the row; the Hug page does the same with Hug; other page types ignore
                // non-Black submissions.
                if (pageType == UgcUserActivity.PageType.Like) {
                    if (event.submitType == SubmitEventType.Like) {
                        refreshData()
                    } else {
                        rvAdapter.updatePost(data)
                    }
                } else if (pageType == UgcUserActivity.PageType.Hug) {
                    if (event.submitType == SubmitEventType.Hug) {
                        refreshData()
                    } else {
                        rvAdapter.updatePost(data)
                    }
                }
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            UGCReportEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: UGCReportEvent ->
            val id = event.reportId
            // Every loaded post by the reported author gets blockStatus 1 for BLACK or 0 for
            // R_BLACK; rows are not rebound here, so the change shows when a row is next bound.
            rvAdapter.data.forEach { post ->
                post.postEntity?.let { o ->
                    if (id == o.authorId) {
                        if (event.ugcReportType == UGCReportType.BLACK) {
                            o.blockStatus = 1
                        } else if (event.ugcReportType == UGCReportType.R_BLACK) {
                            o.blockStatus = 0
                        }

                    }
                }
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            PostDeleteEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: PostDeleteEvent ->
            if (event.reportData != null) {
                binding?.swipeRefresh?.isRefreshing = true
                viewModel.loadData(pageType, userId, true, ugcUserModel)
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CommentIdEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: CommentIdEvent ->
            rvAdapter.updateCommentCount(event.commentId, 1, null)
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CommentLevelEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: CommentLevelEvent ->
            rvAdapter.updateCommentCount(event.commentId, null, event.commentType)
        }
    }

    /**
     * Registers only the Data item type, and convert binds only Data rows through the shared
     * PostListDataImpl delegate.
     */
    inner class PostsAdapter :
        BaseMultiItemQuickAdapter<PostsMultiItem, BaseViewHolder>(null) {
        private val dataDelegate = PostListDataImpl()

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_community_post)
            // The delegate gets the fragment's activity and the activity-scoped CommentModel, so
            // the adapter must be created while attached.
            dataDelegate.bindData(2, requireActivity(), commentModel)
        }

        /**
         * Copies the incoming post's fields into every stored post with the same postId. It then
         * rebinds only the last match, and only if its holder is on screen; off-screen rows pick
         * up the copied values when convert binds them later.
         */
        fun updatePost(postEntity: PostEntity) {
            var foundIndex = -1
            var foundItem: PostsMultiItem? = null
            data.forEachIndexed { index, d ->
                if (d.type == DataType.Data) {
                    val postData = d.postEntity
                    if (postData != null) {
                        if (postEntity.postId == postData.postId) {
                            postEntity.copyValueTo(postData)
                            foundIndex = index
                            foundItem = d
                        }
                    }
                }
            }
            val item = foundItem
            if (foundIndex != -1 && item != null) {
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(foundIndex + headerLayoutCount) as? BaseViewHolder ?: return
                dataDelegate.setUIData(viewHolder, item)
            }
        }

        /**
         * remove takes precedence over add; with both null the count is unchanged but the row is
         * still rebound.
         */
        fun updateCommentCount(postId: Long, add: Int?, remove: Int?) {
            var foundIndex = -1
            var foundItem: PostsMultiItem? = null
            data.forEachIndexed { index, d ->
                if (d.type == DataType.Data) {
                    val postData = d.postEntity
                    if (postData != null && postId == postData.postId) {
                        if (remove != null) {
                            // Clamped at zero: a count of 1 with remove 3 becomes 0, not -2.
                            postData.commentCount = maxOf(0, postData.commentCount - remove)
                        } else if (add != null) {
                            // The increment is not bounded.
                            postData.commentCount = postData.commentCount + add
                        }
                        foundIndex = index
                        foundItem = d
                    }
                }
            }
            val item = foundItem
            if (foundIndex != -1 && item != null) {
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(foundIndex + headerLayoutCount) as? BaseViewHolder ?: return
                dataDelegate.setUIData(viewHolder, item)
            }
        }

        override fun convert(holder: BaseViewHolder, item: PostsMultiItem) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                dataDelegate.setUIData(holder, item)
                // Opens PostDetailActivity for the row's postId; a row without a post entity
                // ignores the click.
                holder.getView<View>(R.id.clContent).noRepeatClickListener {
                    val id = item.postEntity?.postId ?: return@noRepeatClickListener
                    PostDetailActivity.start(context, id)
                }
                // The space view is hidden when auditStatus is 1 and shown for every other value,
                // including a missing entity.
                holder.getView<View>(R.id.space).visibility =
                    if (item.postEntity?.auditStatus == 1) View.GONE else View.VISIBLE
            }
        }
    }
}
