/*
 * Shows a feed of recommended posts in a pull-to-refresh list, loaded page by page from
 * PostListViewModel using categoryType. onAfterInit starts the first full load. createObserver
 * turns each postsResult into either a list replacement or an appended page, and switches between
 * the list, error and empty views. Scroll listeners built in initView show native ads on visible
 * ad rows, request the next page at the bottom, broadcast scroll state, and drive the back-to-top
 * button and a one-time topic dialog. App-wide events either change post entities in place and
 * rebind the visible row through the adapter's listDelegate, or trigger a full reload; views are
 * reached through the nullable binding, so events that arrive after onDestroyView do nothing to
 * the UI.
 */
package com.health.luna.business.posts.fragment

import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.delegate.PostListDataImpl
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.topic.TopicListDialog
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.PostListViewModel
import com.health.luna.business.video.ui.VideoListView
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.databinding.FragmentPostsRecommendBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.news.NewsInfoView
import app.ad.placeholder.HidePlaceholderAdListener
import click.ViewClickBinder
import ui.pager.dp
import app.event.CommentIdEvent
import app.event.CommentLevelEvent
import app.event.PostDeleteEvent
import app.event.PostDeletedEvent
import app.event.PostSubmitEvent
import app.event.UGCReportEvent
import app.event.ScrollStateEvent
import ui.pager.DensityUtils.dpToPx
import android.content.res.Resources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import kotlin.math.max

/**
 * A fragment for the post feed. PostsAdapter renders the rows, and the fragment's listeners and
 * observers keep adapter data and views in step with scrolling, loading and app-wide events.
 */
class PostsRecommendFragment : BaseFragment<PostListViewModel>() {
    /**
     * Set in createContentView and cleared in onDestroyView. Observers and callbacks go through
     * "?." so that work arriving without a view is skipped.
     */
    var binding: FragmentPostsRecommendBinding? = null
    /**
     * PostsAdapter is an inner class whose init calls requireActivity(), so it must first be
     * touched while the fragment is attached. initView does this.
     */
    val rvAdapter by lazy { PostsAdapter() }
    /**
     * Handed to listDelegate.bindData in the adapter's init, so every post row shares this one
     * instance.
     */
    val commentViewModel: CommentModel by lazy {
        CommentModel()
    }
    /**
     * Running total of vertical scroll in pixels, clamped at zero in onScrolled and reset to 0
     * after the back-to-top animation starts.
     */
    var scrollDistance = 0
    /**
     * Three full screen heights. For example, a 2400 px tall display gives 7200 px before the
     * button and dialog can appear.
     */
    val scrollThreshold = Resources.getSystem().displayMetrics.heightPixels * 3 // 阈值

    /**
     * Keeps TopicListDialog to one appearance per fragment instance. The flag is not saved, so a
     * new instance can show the dialog again.
     */
    var topicDialogShown = false

    /**
     * Falls back to 1 when there are no arguments or the key is absent. Every loadData call passes
     * this value.
     */
    val categoryType by lazy { arguments?.getInt("category_type", 1) ?: 1 }
    /**
     * Only source == 1 lets the back-to-top button follow the scroll distance.
     */
    val source by lazy { arguments?.getInt("source", 1) ?: 1 }

    // Positions whose native ad has already been shown while visible
    val adShownPositions = arrayListOf<Int>()

    companion object {
        // Used both as the scroll target for the top of the list and as the child index hidden in
        // showAdCallback.
        const val EMPTY_POSITION = 0

    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned root itself.
        binding = FragmentPostsRecommendBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        // Shows the spinner before the first refresh load. postsResult turns it off once a
        // non-empty page arrives.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(categoryType, true)
    }

    /**
     * Wires refresh, paging, ad display, scroll broadcasting, the footer, dividers, the
     * back-to-top button and retry views. Everything hangs off a non-null binding.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.swipeRefresh.apply {
                setColorSchemeColors(
                    c_2.getColor(
                        R.color.c5
                    )
                )
                setOnRefreshListener {
                    // Pull-to-refresh always asks for a full reload, which postsResult then
                    // handles with isRefresh true.
                    viewModel.loadData(categoryType, true)
                }
            }

            val rv = b.recyclerView

            // Callback from ScrollVisibilityTracker with the currently visible positions. It runs
            // through the tracker's scroll listener, which is registered below.
            val cb =
                object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                    override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, isFromScrollStop: Boolean) {
                        val displayedFeedData = visibleItems
                        // Walks every index in the data, not only the visible ones, so the work
                        // grows with the length of the list.
                        for ((position, _) in rvAdapter.data.withIndex()) {
                            val visible = displayedFeedData.contains(position)
                            if (visible) {
                                // Positions past itemCount - 1 are skipped, and one more is
                                // dropped from the end when rvAdapter.hasFooterLayout() is true, so
                                // rvAdapter.data[position] below stays within range.
                                if (position == -1 || position > rvAdapter.itemCount - 1 - (if (rvAdapter.hasFooterLayout()) 1 else 0)) {
                                    continue
                                }

                                val itemPost = rvAdapter.data[position]
                                // Only native ad rows are handled. findViewHolderForLayoutPosition
                                // returns null for rows that are not laid out, and such rows are
                                // skipped.
                                if (itemPost.type == DataType.Native8) {
                                    val holder = binding?.recyclerView?.findViewHolderForLayoutPosition(position)
                                    if (holder is BaseViewHolder) {
                                        val itemView = holder.itemView
                                        // Skip when the ad at this position is already shown
                                        if (itemView.tag != true || !adShownPositions.contains(position)) {
                                            val placeholderView =
                                                holder.getView<View>(R.id.placeholderAd)

                                            // When an ad is ready it is shown straight away.
                                            // Otherwise it is shown only if the placeholder is
                                            // visible. For example, with no ad ready and the
                                            // placeholder GONE, the result is false, nothing is
                                            // marked, and the row is tried again on the next
                                            // visibility change.
                                            var placeholderAdShow =
                                                true

                                            if (!AdControl.isAdReady(ADType.NATIVE)) {
                                                placeholderAdShow =
                                                    placeholderView != null && (placeholderView.visibility == View.VISIBLE)
                                            }
                                            if (
                                                 placeholderAdShow
                                            ) {
                                                // 初始化广告逻辑
                                                itemView.tag = true
                                                // The tag and the list entry are both set before
                                                // showNative, so later visibility callbacks for this
                                                // row fail the check above.
                                                adShownPositions.add(position)
                                                // The ad goes into rl_ad under a placement name
                                                // built from the row's adPosition; for example,
                                                // adPosition 3 gives "UGC_List_3". The success
                                                // callback hides the item's first child.
                                                AdControl.showNative(
                                                    holder.getView<ViewGroup>(R.id.rl_ad), NativeType.Native8,
                                                    "UGC_List_${itemPost.adPosition}",
                                                    showAdCallback(holder),
                                                    HidePlaceholderAdListener(holder)
                                                )

                                            }
                                        }
                                    }
                                }

                            } else {
                                adShownPositions.remove(position)
                            }

                        }

                        // Paging: once the list cannot scroll further down, the next page is
                        // requested with isRefresh false. A null or empty token stops further
                        // requests.
                        if (!b.recyclerView.canScrollVertically(1)) {
                            if (!viewModel.token.isNullOrEmpty()) viewModel.loadData(
                                categoryType, false
                            )
                        }
                    }
                }
            // The tracker turns scroll movement into calls to cb above.
            rv.addOnScrollListener(
                ScrollVisibilityTracker(rv, cb).createScrollListener()
            )

            // Broadcast whether the list is currently scrolling
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the last state broadcast, so events go out only on idle-to-moving or
                // moving-to-idle changes. For example, DRAGGING followed by SETTLING sends
                // nothing.
                var scrolling = false
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val scrolled = newState != RecyclerView.SCROLL_STATE_IDLE
                    if (scrolled != scrolling) {
                        scrolling = scrolled
                        ApplicationScopeViewModelProvider
                            .getApplicationScopeViewModel()
                            .postEvent(
                                ScrollStateEvent(scrolled),
                                ScrollStateEvent::class.java.name
                            )
                    }
                }
            })

            // A 30 dp Space appended as a vertical footer. It counts in itemCount, which is why
            // the visibility check subtracts one when hasFooterLayout() is true.
            rvAdapter.addFooterView(
                Space(
                    requireAppActivity()
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(30f)
                    )
                }, -1, 1
            )
            rv.adapter = rvAdapter


            // Adds the 12 dp divider only when the list has no decoration yet, so running this
            // again on the same RecyclerView does not stack spacing.
            if (rv.itemDecorationCount <= 0) {
                rv.addItemDecoration(
                    VerticalDividerItemDecoration(
                        requireContext(), 12.dp.toInt(), 0, 1
                    )
                )
            }

            ViewClickBinder.bind(b.fabButton) {
                EventReport.reportEventSimple("AI_Home_Top_Click")

                // With more than five items, the list jumps to position 5 and then smooth-scrolls,
                // so the animation covers at most five rows. The button is hidden and
                // scrollingToTop is set, so onScrolled does not show the button again
                // mid-animation.
                if (rvAdapter.itemCount > 5) {
                    scrollingToTop = true
                    b.fabButton.visibility = View.GONE
                    b.recyclerView.scrollToPosition(5)

                    lifecycleScope.launch {
                        // The one-millisecond suspension lets the jump to position 5 take effect
                        // before the smooth scroll starts. scrollingToTop then stays true for
                        // another 800 ms.
                        delay(1)
                        b.recyclerView.smoothScrollToPosition(EMPTY_POSITION)
                        scrollDistance = 0
                        delay(800)
                        scrollingToTop = false
                    }
                } else {
                    // Short lists scroll smoothly all the way, and scrollDistance is left for
                    // onScrolled to bring down.
                    b.recyclerView.smoothScrollToPosition(EMPTY_POSITION)
                }
            }

            // Both retry views ask for a full reload, the same as pull-to-refresh.
            b.errorView.setOnRefreshListener { viewModel.loadData(categoryType, true) }
            b.emptyView.setOnRefreshListener { viewModel.loadData(categoryType, true) }
            b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Clamping keeps upward overscroll from going negative; for example, a
                    // distance of 100 with dy -300 becomes 0.
                    scrollDistance = max(0, scrollDistance + dy)

                    val shouldShow = scrollDistance >= scrollThreshold

                    // While the back-to-top animation runs, visibility is left untouched so the
                    // button stays GONE.
                    if (source == 1 && !scrollingToTop) {
                        b.fabButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    }

                    // The first time the distance reaches the threshold the dialog is shown, and
                    // the flag keeps it from appearing again.
                    if (!topicDialogShown && shouldShow) {
                        TopicListDialog().showIfNotAdded(parentFragmentManager)
                        topicDialogShown = true
                    }
                }
            })

        }
    }

    /**
     * True from a back-to-top tap until 800 ms after the smooth scroll starts. onScrolled reads
     * it.
     */
    var scrollingToTop = false

    private
    /**
     * The returned lambda holds on to the holder and hides child 0 of its item view when called.
     */
    fun showAdCallback(holder: BaseViewHolder): () -> Unit {
        val callback: () -> Unit = {
            (holder.itemView as ViewGroup).getChildAt(EMPTY_POSITION).visibility = View.GONE
        }

        return callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy. Later callbacks see
        // null and skip their UI work.
        binding = null
    }

    /**
     * Observes the view model's UI LiveData and app-wide events with the fragment as lifecycle
     * owner. Every handler either reloads, edits adapter data, or rebinds a visible row.
     */
    override fun createObserver() {
        viewModel.ui.let { ui ->
            ui.errorEvent.observe(this) {
                // On error, the list and empty views are hidden and only the error view is shown.
                binding?.run {
                    swipeRefresh.isVisible = false
                    errorView.isVisible = true
                    emptyView.isVisible = false
                }
            }
            ui.emptyEvent.observe(this) {
                binding?.run {
                    swipeRefresh.isVisible = false
                    errorView.isVisible = false
                    emptyView.isVisible = true
                }
            }
            // Each result is a pair (isRefresh, feedData). On refresh, an empty page shows the
            // empty view, and anything else replaces the list and stops the spinner. On load-more,
            // a non-empty page is appended and an empty one is ignored.
            ui.postsResult.observe(this) { (isRefresh, feedData) ->
                if (isRefresh) {
                    if (feedData.isNullOrEmpty()) {
                        binding?.run {
                            swipeRefresh.isVisible = false
                            errorView.isVisible = false
                            emptyView.isVisible = true
                        }
                    } else {
                        rvAdapter.setList(feedData)
                        binding?.run {
                            swipeRefresh.run {
                                isEnabled = true
                                isRefreshing = false
                                isVisible = true
                            }
                            errorView.isVisible = false
                            emptyView.isVisible = false
                        }
                    }
                } else {
                    if (!feedData.isNullOrEmpty()) {
                        rvAdapter.addData(feedData)
                    }
                }
            }
        }

        // Listen for submit events to update list UI
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, PostSubmitEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: PostSubmitEvent ->
            when (event.submitType) {
                // A Black submit for a post in the list causes a full reload rather than a local
                // edit.
                SubmitEventType.Black -> {
                    val hasData = rvAdapter.data.any { data ->
                        event.postEntity.postId == data.postEntity?.postId
                    }
                    if (hasData) {
                        binding?.swipeRefresh?.isRefreshing = true
                        viewModel.loadData(categoryType, true)
                    }
                }
                else -> {
                    // For any other submit type, the new values are copied into the matching
                    // entity in place, and the last match wins. Only a visible row is rebound now;
                    // rows off screen show the changed entity the next time convert binds them.
                    var position = -1
                    var uiData: PostListViewModel.PostsMultiItem? = null
                    for ((index, data) in rvAdapter.data.withIndex()) {
                        if (data.type == DataType.Data) {
                            val entity = data.postEntity
                            if (entity != null && event.postEntity.postId == entity.postId) {
                                event.postEntity.copyValueTo(entity)
                                position = index
                                uiData = data
                            }
                        }
                    }
                    if (position == -1 || uiData == null) {
                        return@observeEvent
                    }
                    // Returns null for rows that are not on screen, in which case the in-place
                    // copy above is all that happens.
                    val vh = rvAdapter.recyclerView
                        .findViewHolderForAdapterPosition(position) as? BaseViewHolder
                            ?: return@observeEvent
                    rvAdapter.listDelegate.setUIData(
                        vh, uiData
                    )
                }
            }
        }

        // Listen for report events to refresh the related post list
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, UGCReportEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: UGCReportEvent ->
            val authorId = event.reportId
            // For BLACK reports, a full reload happens when any listed post has the reported
            // author.
            val hasPost = rvAdapter.data.any { data ->
                authorId == data.postEntity?.authorId && event.ugcReportType == UGCReportType.BLACK
            }
            if (hasPost) {
                binding?.swipeRefresh?.isRefreshing = true
                viewModel.loadData(categoryType, true)
            }
            // For R_BLACK reports, blockStatus is set to 0 on that author's posts without
            // rebinding, so the change shows on the next bind.
            rvAdapter.data.filter { data ->
                authorId == data.postEntity?.authorId && event.ugcReportType == UGCReportType.R_BLACK
            }.forEach {
                it.postEntity!!.blockStatus = 0
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, PostDeleteEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: PostDeleteEvent ->
            event.reportData?.let {
                // Only a delete event carrying reportData causes a reload.
                binding?.swipeRefresh?.isRefreshing = true
                viewModel.loadData(categoryType, true)
            }
        }

        // Remove deleted posts locally without refreshing the list
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, PostDeletedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: PostDeletedEvent ->
            val deletedPostId = event.postId?.toLong() ?: return@observeEvent
            // Removes only the first post whose id matches. The adapter's removeAt takes care of
            // the list change without a reload.
            rvAdapter.data.indexOfFirst { postItem ->
                postItem.postEntity?.postId == deletedPostId
            }.takeIf { index -> index >= 0 }?.let { index ->
                rvAdapter.removeAt(index)
            }
        }

        // Listen for post comment events to update UI
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, CommentIdEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: CommentIdEvent ->
            rvAdapter.updateCommentCount(event.commentId, 1, null)
        }

        // Listen for comment submit events to update UI
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, CommentLevelEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: CommentLevelEvent ->
            rvAdapter.updateCommentCount(event.commentId, null, event.commentType)
        }


    }

    /**
     * A multi-type adapter whose view type is each row's DataType ordinal. Post rows are bound
     * through listDelegate, which the fragment's event handlers also use to refresh single rows.
     */
    inner class PostsAdapter :
        BaseMultiItemQuickAdapter<PostListViewModel.PostsMultiItem, BaseViewHolder>(null) {
        val listDelegate = PostListDataImpl()
        /**
         * Adjusts the comment count on every matching post and rebinds the last one if it is
         * visible. A subtract value wins over add. For example, a count of 2 with subtract 5
         * becomes max(0, -3) = 0.
         */
        fun updateCommentCount(postId: Long, add: Int?, subtract: Int?) {
            var position = -1
            var uiData: PostListViewModel.PostsMultiItem? = null
            for ((index, item) in data.withIndex()) {
                if (item.type == DataType.Data) {
                    val entity = item.postEntity
                    if (entity != null && postId == entity.postId) {
                        if (subtract != null) {
                            entity.commentCount = max(0, entity.commentCount - subtract)
                        } else if (add != null) {
                            entity.commentCount += add
                        }
                        position = index
                        uiData = item
                    }
                }
            }
            if (position != -1 && uiData != null) {
                val vh = recyclerView
                    .findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return
                this.listDelegate.setUIData(vh, uiData)
            }
        }

        /**
         * Each DataType ordinal maps to one layout, and a row's item type must be one of these
         * five to be bound.
         */
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_community_post)
            addItemType(DataType.Posts_TagList.ordinal, R.layout.fragment_posts_head_topic)
            addItemType(DataType.Video_List.ordinal, R.layout.item_post_video_list)
            addItemType(DataType.News_List.ordinal, R.layout.item_posts_news_info_list)
            addItemType(DataType.Native8.ordinal, R.layout.layout_native_8_placeholder)
            // Sets up the shared delegate once with the activity and commentViewModel before any
            // row is bound.
            listDelegate.bindData(
                0, requireActivity(), commentViewModel
            )
        }

        /**
         * Binds each row according to its view type; data-less video and news rows keep whatever
         * they showed before.
         */
        override fun convert(holder: BaseViewHolder, item: PostListViewModel.PostsMultiItem) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                listDelegate.setUIData(
                    holder, item
                )
                // A tap on the post body opens PostDetailActivity for that post's id; a row
                // without an entity does nothing.
                ViewClickBinder.bind(holder.getView<View>(R.id.clContent)) {
                    item.postEntity?.let {
                        PostDetailActivity.start(
                            context, it.postId
                        )
                    }
                }
            } else if (holder.itemViewType == DataType.Posts_TagList.ordinal) {
                // A new tag adapter is created on each bind, and nothing is set up when postTags
                // is null.
                val postTags = item.postTags
                if (postTags != null) {

                    holder.getView<RecyclerView>(
                        R.id.rvHead
                    ).apply {
                        adapter = RvPostTagsAdapter().apply {
                            setList(postTags)
                            setOnItemClickListener { adapter, _, position ->
                                (adapter.getItemOrNull(position) as PostTag?)?.let {
                                }
                            }
                        }
                    }
                }
            } else if (holder.itemViewType == DataType.Video_List.ordinal) {
                // The video view is given the activity, cast to AppCompatActivity, together with
                // the row's default page data.
                item.videoPageDefaultData?.let { videoPageDefaultData ->
                    holder.getView<VideoListView>(R.id.view_video_list).setData(
                        VideoListView.VideoListSource.UGC_LIST,
                        requireActivity() as AppCompatActivity,
                        videoPageDefaultData
                    )
                }
            } else if (holder.itemViewType == DataType.News_List.ordinal) {
                item.newsList?.let { newsList ->
                    holder.getView<NewsInfoView>(R.id.view_news_info_list)
                        .setData(NewsInfoView.NewsInfoSource.UGC_LIST, newsList)
                }

            }else if (holder.itemViewType == DataType.Native8.ordinal) {

                // Ad rows get 12 dp side margins and a rounded background to match the spacing of
                // post cards.
                val adView  =holder.getView<View>(R.id.cl_ad)
                adView.layoutParams =(adView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 12.dp.toInt()
                    marginEnd = 12.dp.toInt()
                }
                adView.setBackgroundResource(R.drawable.bg_radius8_c1)

            }
        }
    }

    /**
     * Shows a list of topic tags, with tvTagName registered for child clicks.
     */
    class RvPostTagsAdapter : BaseQuickAdapter<PostTag, BaseViewHolder>(
        R.layout.item_community_topic, null
    ) {
        init {
            addChildClickViewIds(R.id.tvTagName)
        }

        override fun convert(holder: BaseViewHolder, item: PostTag) {
            // The item equal to the last one shows its plain tagName, and all others show
            // convertTopicStr(). Because the check uses ==, an earlier item that equals the last
            // item is also shown plain.
            if (data.last() == item) {
                holder.setText(R.id.tvTagName, item.tagName)
            } else {
                holder.setText(R.id.tvTagName, item.convertTopicStr())
            }
        }
    }


}
