/*
 * Shows one topic's post list inside a page. It asks TopicDetailViewModel for pages of posts
 * filtered by categoryType and the tag's tagId, and renders them through PostsAdapter as a list
 * with several row types: posts, a tag header, video and news rows, and native ad slots.
 * Pull-to-refresh and a comment report reload the first page. Reaching the bottom requests the
 * next page while viewModel.token is non-empty. A visibility tracker fills ad slots as they come
 * on screen, and a second scroll listener opens TopicListDialog once after three screen heights of
 * scrolling.
 */
package com.health.luna.business.posts.ui.topic

import app.topic.detail.AdPlaceholderCallback
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.bindClick as onSingleClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.delegate.PostListDataImpl
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.PostListViewModel
import com.health.luna.business.posts.viewmodel.TopicDetailViewModel
import com.health.luna.business.video.ui.VideoListView
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.databinding.FragmentTopicDetialPostsBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.news.NewsInfoView
import ui.pager.dp as px
import poly.ad.core.ADType
import poly.ad.core.NativeType
import app.activity.ActivityStackManager
import android.content.res.Resources
import ui.pager.DensityUtils

class TopicDetailItemFragment : BaseFragment<TopicDetailViewModel>() {

    companion object {
        /**
         * Passed as the first argument of postListData.bindData in PostsAdapter's init.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in createContentView and cleared in onDestroyView. Callbacks reach it with ?. so a
     * LiveData or scroll event that arrives after the view is gone does nothing.
     */
    var binding: FragmentTopicDetialPostsBinding? = null


    private val categoryType: Int by lazy {
        // Falls back to 1 both when the key is absent and when arguments itself is null.
        arguments?.getInt("categoryType", 1) ?: 1
    }
    private val postTag: PostTag by lazy {
        // Read once, on first use. The cast expects the arguments to carry a PostTag under the key
        // postTag.
        arguments?.getSerializable("postTag") as PostTag
    }

    /**
     * Created on first access in initView. Its init calls requireActivity(), so it must not be
     * touched before the fragment is attached.
     */
    private val rvAdapter by lazy {
        PostsAdapter()
    }
    /**
     * Handed to PostListDataImpl in the adapter's init, and its updatedPost and reportResult are
     * observed in createObserver.
     */
    private val commentViewModel by lazy {
        CommentModel()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentTopicDetialPostsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        // The spinner is shown before the request, and the loadResult observer turns it off. The
        // true flag is the one used for a fresh first page, while false asks for the next page.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(categoryType, postTag.tagId, true)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.let { binding ->
            binding.swipeRefresh.apply {
                setColorSchemeColors(c_2.getColor(R.color.c5))
                setOnRefreshListener {
                    viewModel.loadData(categoryType, postTag.tagId, true)
                }
            }

            // Receives the positions now on screen. It attaches ads to visible Native8 slots, then
            // checks whether the list has reached its bottom.
            val postListDataListener =
                object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                    override fun onVisibleItemsChanged(indexes: ArrayList<Int>, isFromScrollStop: Boolean) {
                        //check ad&load more
                        indexes.forEach { index ->
                            if (index == -1) {
                                // An index of -1 cannot be read from data, so it is skipped before
                                // any lookup.
                                return@forEach
                            }
                            // Highest index read from data: itemCount minus one, minus one more
                            // when rvAdapter.hasFooterLayout() is true. Higher indexes are skipped so data is
                            // never read past its end.
                            val size = rvAdapter.itemCount - 1 - (if (rvAdapter.hasFooterLayout()) 1 else 0)
                            // Example: with 10 data rows plus the Space footer, itemCount is 11
                            // and size is 9, so index 10, the footer, is ignored.
                            if (index <= size) {
                                val item = rvAdapter.data[index]
                                if (item.type == DataType.Native8) {
                                    // Returns null for a position that is not laid out, so the is
                                    // BaseViewHolder check below also filters off-screen rows.
                                    val viewHolder =
                                        this@TopicDetailItemFragment.binding?.recyclerView
                                            ?.findViewHolderForLayoutPosition(index)
                                    if (viewHolder is BaseViewHolder) {
                                        // A tag of true marks a slot already handed to AdControl.
                                        // convert resets it to null on rebind, so a recycled slot
                                        // can get a new ad.
                                        if (viewHolder.itemView.tag != true) {
                                            val placeholderView: View? =
                                                viewHolder.getView(R.id.placeholderAd)
                                            // An ad is requested when one is ready, or when the
                                            // placeholder view is still visible in this slot.
                                            if (AdControl.isAdReady(ADType.NATIVE) ||
                                                placeholderView?.isVisible == true
                                            ) {
                                                viewHolder.itemView.tag = true
                                                // The placement name carries the item's adPosition.
                                                // The first lambda hides the holder's first child
                                                // view, and AdPlaceholderCallback receives the
                                                // holder.
                                                AdControl.showNative(
                                                    viewHolder.getView<ViewGroup>(R.id.rl_ad),
                                                    NativeType.Native8,
                                                    "UGC_List_${item.adPosition}",
                                                    {
                                                        (viewHolder.itemView as ViewGroup)
                                                            .getChildAt(0).visibility = View.GONE
                                                    },
                                                    AdPlaceholderCallback(viewHolder)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //check load
                        if (!binding.recyclerView.canScrollVertically(1)) {
                            // canScrollVertically(1) being false means the list cannot move
                            // further down. A null or empty token ends paging, so no request is
                            // made.
                            if (!viewModel.token.isNullOrEmpty()) {
                                viewModel.loadData(
                                    categoryType,
                                    postTag.tagId,
                                    false
                                )
                            }
                        }
                    }

                }
            // The tracker object is not stored. The scroll listener it creates is attached to the
            // RecyclerView, which keeps it alive.
            ScrollVisibilityTracker(binding.recyclerView, postListDataListener)
                .run {
                    binding.recyclerView.addOnScrollListener(createScrollListener())
                }
            rvAdapter.apply {
                // A 30 dp Space footer pads the end of the list. This footer is why the visibility
                // check subtracts one more from itemCount.
                addFooterView(Space(requireAppActivity()).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dpToPx(30f)
                        )
                })
            }.also {
                binding.recyclerView.adapter = it
            }
            // Adds the divider only when the RecyclerView has no decoration yet, so calling
            // initView again does not stack a second spacing.
            if (binding.recyclerView.itemDecorationCount <= 0) {
                binding.recyclerView.addItemDecoration(
                    VerticalDividerItemDecoration(
                        requireContext(),
                        12.px.toInt(),
                        0,
                        1
                    )
                )
            }
            // The empty view's action opens the post editor for this topic's tag instead of
            // reloading, which matches the App_Publish_Post text set on failure.
            binding.emptyView.setOnRefreshListener {
                EditPostsActivity.start(
                    requireContext(),
                    "topicDetail",
                    postTag
                )
            }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adds dy, so the total is the net downward distance: scrolling back up
                    // subtracts from it.
                    scrollOffset += dy
                    val currentScrollOffset = scrollOffset
                    // Example: on a 2000-pixel-high screen the threshold is 6000, so the dialog
                    // opens once the net scroll reaches 6000 px. topicDialogShown limits this to
                    // once per fragment instance.
                    if (!topicDialogShown && currentScrollOffset >= scrollThreshold) {
                        TopicListDialog().showIfNotAdded(parentFragmentManager)
                        topicDialogShown = true
                    }
                }
            })
        }
    }

    /**
     * A fragment field, so it is not reset in onDestroyView and its total carries over into a
     * recreated view.
     */
    private var scrollOffset: Int = 0
    private var topicDialogShown: Boolean = false
    private val screenHeight: Int by lazy {
        // Resources.getSystem() gives the height of the whole display in pixels, not the height of
        // this view.
        Resources.getSystem().displayMetrics.heightPixels
    }
    /**
     * Evaluated when the fragment is constructed, which forces screenHeight at that point.
     */
    private val scrollThreshold: Int = screenHeight * 3

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createObserver() {
        // uiState.value is read once, so the observers are bound to the state object that is
        // current at this call.
        viewModel.uiState.value.run {
            // On a failed load the list is hidden, and the empty view becomes a publish prompt
            // with an edit icon.
            failEvent.observe(this@TopicDetailItemFragment) {
                binding?.let { binding ->
                    binding.recyclerView.isVisible = false
                    // Reads the string from the foreground activity if there is one, and otherwise
                    // from the app's context wrapper.
                    val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    val publishText = context.getString(R.string.App_Publish_Post)
                    binding.emptyView.run {
                        publishText.let {
                            setRefreshText(it)
                            setIcon(
                                R.drawable.svg_edit,
                                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c4),
                                60.px.toInt(),
                                60.px.toInt()
                            )
                            isVisible = true
                        }
                    }
                }
            }
            // Each result is a pair: whether this is the first page, and that page's list.
            loadResult.observe(this@TopicDetailItemFragment) { (firstPage, list) ->
                binding?.swipeRefresh?.isRefreshing = false
                binding?.swipeRefresh?.isEnabled = true
                if (firstPage) {
                    // An empty first page hides both the list and the host activity's FAB and
                    // shows the empty view. An empty later page leaves the list unchanged.
                    if (list.isNullOrEmpty()) {
                        setFabVisible(this@TopicDetailItemFragment, false)
                        binding?.let { binding ->
                            binding.recyclerView.isVisible = false
                            binding.emptyView.isVisible = true
                        }
                    } else {
                        setFabVisible(this@TopicDetailItemFragment, true)
                        // setList replaces all rows, so a refresh drops the pages loaded before
                        // it.
                        rvAdapter.setList(list)
                        binding?.let { binding ->
                            binding.recyclerView.isVisible = true
                            binding.emptyView.isVisible = false
                        }
                    }
                } else {
                    if (!list.isNullOrEmpty()) {
                        rvAdapter.addData(list)
                    }
                }
            }
        }
        commentViewModel.apply {
            updatedPost.observe(this@TopicDetailItemFragment) {
                // The !! expects updatedPost never to emit null.
                rvAdapter.updatePostItem(it!!)
            }
            reportResult.observe(this@TopicDetailItemFragment) {
                // A report result triggers the same first-page reload as pull-to-refresh, with the
                // spinner shown.
                binding?.swipeRefresh?.isRefreshing = true
                viewModel.loadData(categoryType, postTag.tagId, true)
            }
        }
    }

    /**
     * Changes the FAB only when the host is TopicDetailActivity. In any other host, or once
     * detached and activity is null, it does nothing.
     */
    private fun setFabVisible(
        topicDetailItemFragment: TopicDetailItemFragment,
        isFabVisible: Boolean
    ) {
        topicDetailItemFragment.activity.run {
            if (this != null && this is TopicDetailActivity) {
                this.binding.fabBtn.isVisible = isFabVisible
            }
        }
    }

    /**
     * View types are DataType ordinals, so each item's type must match one of the five layouts
     * registered in init.
     */
    private inner class PostsAdapter :
        BaseMultiItemQuickAdapter<PostListViewModel.PostsMultiItem, BaseViewHolder>(null) {
        val postListData = PostListDataImpl()

        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_community_post
            )
            addItemType(
                DataType.Posts_TagList.ordinal,
                R.layout.fragment_posts_head_topic
            )
            addItemType(
                DataType.Video_List.ordinal,
                R.layout.item_post_video_list
            )
            addItemType(
                DataType.News_List.ordinal,
                R.layout.item_posts_news_info_list
            )
            addItemType(
                DataType.Native8.ordinal,
                R.layout.layout_native_8_placeholder
            )
            // Gives the shared post-row binder the activity and commentViewModel before any row is
            // converted.
            postListData.bindData(
                DEFAULT_INDEX,
                requireActivity(),
                commentViewModel,
            )
        }

        /**
         * Fills a row according to its view type. Any other type keeps the layout as inflated.
         */
        override fun convert(holder: BaseViewHolder, item: PostListViewModel.PostsMultiItem) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                postListData.setUIData(holder, item)
                // A tap opens post detail only when the item has a postEntity.
                holder.getView<View>(R.id.clContent).onSingleClick {
                    item.postEntity?.let { post ->
                        PostDetailActivity.start(context, post.postId)
                    }
                }
            } else if (holder.itemViewType == DataType.Posts_TagList.ordinal) {
                item.postTags?.let { tags ->
                    holder.getView<RecyclerView>(R.id.rvHead).apply {
                        // A new RvPostTagsAdapter is created each time the header row is bound.
                        // Tapping a tag opens the post editor preset with that tag.
                        adapter = RvPostTagsAdapter().apply {
                            setList(tags)
                            setOnItemClickListener { adapter, view, position ->
                                getItem(position).run {
                                    EditPostsActivity.start(
                                        requireContext(),
                                        "topicDetail",
                                        this
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (holder.itemViewType == DataType.Video_List.ordinal) {
                item.videoPageDefaultData?.let { list ->
                    holder.getView<VideoListView>(R.id.view_video_list)
                        .setData(
                            VideoListView.VideoListSource.TOPIC_DETAIL,
                            requireActivity() as AppCompatActivity,
                            list
                        )
                }
            } else if (holder.itemViewType == DataType.News_List.ordinal) {
                item.newsList?.let { list ->
                    holder.getView<NewsInfoView>(R.id.view_news_info_list)
                        .setData(NewsInfoView.NewsInfoSource.TOPIC_DETAIL, list)
                }
            } else if (holder.itemViewType == DataType.Native8.ordinal) {
                // Clears the ad marker, so the visibility listener requests an ad again for this
                // recycled slot.
                holder.itemView.tag = null
                (holder.getView<View>(R.id.cl_ad).layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.marginStart = 12.px.toInt()
                    it.marginEnd = 12.px.toInt()
                    holder.getView<View>(R.id.cl_ad).run {
                        layoutParams = it
                        setBackgroundResource(R.drawable.bg_radius8_c1)
                    }
                }
            }
        }

        // Rebinds the visible row that shows the given post.
        fun updatePostItem(postEntity: PostEntity) {
            // Matches posts by reference (===), so only the same PostEntity instance in data
            // counts. If several rows match, the last index wins.
            var position = -1
            var target: PostListViewModel.PostsMultiItem? = null
            data.forEachIndexed { index, item ->
                if (item.type == DataType.Data && postEntity === item.postEntity) {
                    position = index
                    target = item
                }
            }
            val item = target
            if (position != -1 && item != null) {
                (recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder)?.let {
                    postListData.setUIData(it, item)
                }
            }
        }
    }

    /**
     * Single-layout adapter for the horizontal tag row in the header.
     */
    class RvPostTagsAdapter :
        BaseQuickAdapter<PostTag, BaseViewHolder>(
            R.layout.item_community_topic,
            null
        ) {
        init {
            // Registers tvTagName for child-click events.
            addChildClickViewIds(R.id.tvTagName)
        }

        override fun convert(holder: BaseViewHolder, item: PostTag) {
            // Only the tag identical (===) to data.first() shows its plain tagName. Every other tag
            // uses convertTopicStr().
            if (data.first() === item) {
                holder.setText(R.id.tvTagName, item.tagName)
            } else {
                holder.setText(R.id.tvTagName, item.convertTopicStr())
            }
        }

    }
}
