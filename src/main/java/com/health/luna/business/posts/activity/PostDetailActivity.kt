/*
 * Shows one post together with recommended posts, a comment section and native ad rows, with share
 * and more buttons in the toolbar and a like, hug and comment bar at the bottom. The post id comes
 * from the launching intent: initData checks it and wires the views, onViewReady asks the view
 * model to load, and observeNetworkState turns the view model's error, empty and posts results
 * into what is on screen. Throughout, the first adapter item is treated as the post being shown,
 * so the toolbar buttons, the bottom bar and every event handler read it through
 * adapter.data.firstOrNull(). Events from the application-wide bus about likes, blocks, reports,
 * deletions and comment counts do one of four things: refresh that first post's bar, patch
 * matching recommended rows through PostsAdapter, reload the post, or close the screen. Native ad
 * rows are requested as they scroll into view, and shownPostId records which indices already have
 * an ad.
 */
package com.health.luna.business.posts.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.delegate.PostListDataImpl
import com.health.luna.business.posts.model.CommentLevel
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.comment.CommentActivity
import com.health.luna.business.posts.ui.comment.CommentInputDialog
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.PostDetailViewModel
import com.health.luna.business.posts.viewmodel.PostListViewModel
import com.health.luna.business.posts.widget.CommentView
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.databinding.ActivityPostDetailBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.PostShareDialog

import app.ui.handlers.PlaceholderAdListener
import app.ui.handlers.PostDetailRefreshTask

import app.ui.metrics.DisplayUtils
import ui.pager.DensityUtils
import tint.TintImageUtil
import click.bindClick as clicks
import app.event.CommentLevelEvent
import app.event.CommentIdEvent
import app.event.UGCReportEvent
import app.event.PostDeletedEvent
import app.event.PostDeleteEvent
import app.event.PostSubmitEvent
import app.activity.ActivityStackManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.ADType
import poly.ad.core.NativeType

import java.util.ArrayList

import kotlin.math.max
import kotlin.properties.Delegates

class PostDetailActivity : ToolbarActivity<PostDetailViewModel>() {

    /**
     * Assigned in getLayoutView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: ActivityPostDetailBinding

    /**
     * Set only in initData from the intent extra; any read before that assignment throws, because
     * the notNull delegate has no default value.
     */
    private var postId: Long by Delegates.notNull()

    /**
     * One instance is shared by the bottom bar's like and hug clicks and by the adapter's
     * listData, so both sides submit through the same model.
     */
    private val commentViewModel by lazy { CommentModel() }

    companion object {
        /**
         * Puts the id under the same extra key that initData reads; a recommended row's click also
         * calls this, so detail screens can stack on top of each other.
         */
        fun start(context: Context, postId: Long) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra("KYE_POST_ID", postId)
            context.startActivity(intent)
        }
    }

    private val adapter: PostsAdapter by lazy { PostsAdapter() }

    override fun onViewReady() {
        // initData may already have called finish() for an invalid id, and this guard stops a load
        // from starting in that case.
        if (isFinishing) return
        viewModel.loadData(postId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to 0, which the check below treats as invalid.
        postId = intent.getLongExtra("KYE_POST_ID", 0)
        if (postId <= 0) {
            finish()
            return
        }
        EventReport.reportEventSimple("UGC_PostDetail_Show")

        // Reads the lateinit binding once into a local so the listeners below capture a plain
        // value.
        val binding = this.binding
        setToolbarElevation(0f)
        // Each lazy button and its layout params are created on this first access; later
        // visibility changes in observeNetworkState act on the same instances.
        addToolbarView(shareButton, shareButtonParams)
        addToolbarView(moreButton, moreButtonParams)

        binding.errorView.setOnRefreshListener {
            viewModel.loadData(postId)
        }

        binding.contentText.clicks {
            CommentInputDialog().apply {
                // Passes a null hint, so the dialog decides what placeholder text to show.
                arguments = Bundle().apply { putString("key_hint", null) }
                this.contentListener = { content ->
                    this@PostDetailActivity.lifecycleScope.launch(Dispatchers.IO) {
                        // Submits a top-level comment on this post; the result pairs a status code
                        // with the created comment, which may be null.
                        val (code, comment) = UGCCommentRepository.requestUGCCommentSubmit(
                            CommentLevel.PARENT,
                            content,
                            postId
                        )
                        withContext(Dispatchers.Main) {
                            if (code == 0 && comment != null) {
                                EventReport.reportEventSimple("UGC_Comment_Success")
                                // Calls notifyDataSetChanged once for each Post_Comment item
                                // found, so the whole list is redrawn when at least one comment
                                // section exists.
                                for (it in adapter.data) {
                                    if (it.type == DataType.Post_Comment) {
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            } else if (code == 10007) {
                                ToastUtils.showShort(this@PostDetailActivity.resources.getString(R.string.App_ugc_text59))
                            } else {
                                ToastUtils.showShort(this@PostDetailActivity.resources.getString(R.string.App_ugc_text64))
                            }
                        }
                    }
                }
            }.showIfNotAdded(supportFragmentManager)
        }

        binding.likeLayout.clicks {
            // Each bottom-bar action works on the first item's post and does nothing until posts
            // have loaded.
            adapter.data.firstOrNull()?.postEntity?.let {
                commentViewModel.commentSubmitByPost(it, SubmitEventType.Like)
            }
        }
        binding.commentLayout.clicks {
            adapter.data.firstOrNull()?.postEntity?.let {
                CommentActivity.start(this, it.postId, it.authorId, null)
            }
        }
        binding.hugLayout.clicks {
            adapter.data.firstOrNull()?.postEntity?.let {
                commentViewModel.commentSubmitByPost(it, SubmitEventType.Hug)
            }
        }

        val rv = binding.dataList
        rv.addOnScrollListener(ScrollVisibilityTracker(rv, object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
            // Every adapter index gets checked on each change: visible ones may get an ad, and
            // hidden ones leave shownPostId so the ad is requested again when the row comes back.
            // For example, if indices 2 and 3 are visible, showNativeAd runs for both and every
            // other index is removed.
            override fun onVisibleItemsChanged(visibleIndexList: ArrayList<Int>, isFromScrollStop: Boolean) {
                adapter.data.forEachIndexed { i, _ ->
                    if (visibleIndexList.contains(i)) {
                        showNativeAd(i)
                    } else {
                        shownPostId.remove(i)
                    }
                }
            }

        }).createScrollListener())
        rv.adapter = adapter
        // initData could run again on the same RecyclerView, and this check keeps it from stacking
        // a second divider decoration.
        if (rv.itemDecorationCount <= 0) {
            val divider = DensityUtils.dpToPx(12).toInt()
            val dividerLayout =
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c1_1)
            rv.addItemDecoration(VerticalDividerItemDecoration(this, divider, dividerLayout, 1))
        }
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    /**
     * Holds adapter indices, not post ids, whose native ad has been requested while on screen.
     */
    private val shownPostId = ArrayList<Int>()

    internal fun showNativeAd(i: Int) {
        if (i == -1) return
        // Skips indices past the last data row, discounting the footer row if there is one. For
        // example, with itemCount 6 and a footer, the largest accepted index is 4.
        if (i > adapter.itemCount - 1 - (if (adapter.hasFooterLayout()) 1 else 0)) {
            return
        }
        val item = adapter.data[i]
        if (item.type != DataType.Native8) {
            return
        }
        // Returns null for rows that are not laid out, so off-screen indices stop here.
        var holder = binding.dataList.findViewHolderForLayoutPosition(i)
        if (holder !is BaseViewHolder) {
            return
        }
        // The row's tag becomes true once an ad has been shown into it. A recycled view keeps that
        // tag, so an ad is skipped only when both the tag is set and the index is recorded in
        // shownPostId.
        val rootTag: Boolean = (holder.itemView?.tag ?: false) == true
        if (rootTag && shownPostId.contains(i)) {
            return
        }

        val placeholder = holder.getView<View>(R.id.placeholderAd)

        // Requests an ad when one is ready, or when this row's placeholder is already visible.
        if (AdControl.isAdReady(ADType.NATIVE) ||
            (placeholder?.isVisible == true)
        ) {
            holder.itemView.tag = true
            shownPostId.add(i)
            AdControl.showNative(
                holder.getView<ViewGroup>(R.id.rl_ad),
                NativeType.Native8,
                item.adPlace,
                onNotShow = { (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE },
                callback = PlaceholderAdListener(holder),
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    inner class PostsAdapter : BaseMultiItemQuickAdapter<PostListViewModel.PostsMultiItem, BaseViewHolder>(
        null
    ) {
        /**
         * Builds the post UI for the recommended rows and for the detail row, and also owns the
         * more-options dialog.
         */
        val listData = PostListDataImpl()

        /**
         * Each view type is the ordinal of a DataType, so convert switches on those same ordinals.
         */
        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_post_detail
            )
            addItemType(
                DataType.Post_Recommend.ordinal,
                R.layout.item_post_detail_recommend
            )
            addItemType(
                DataType.Post_Comment.ordinal,
                R.layout.item_post_comment
            )
            addItemType(
                DataType.Native8.ordinal,
                R.layout.layout_native_8_placeholder,
            )
            // Binds listData to this activity and to the shared commentViewModel so that its
            // actions go through them.
            listData.bindData(1, this@PostDetailActivity, commentViewModel)
        }


        fun updateCommentCount(
            commentId: Long,
            plusCount: Int?,
            decreasingCount: Int?
        ) {
            // The search keeps the last matching recommended row. Only Post_Recommend rows are
            // searched here; the shown post's count is handled by the callers.
            var idx = -1
            var item: PostListViewModel.PostsMultiItem? = null
            data.forEachIndexed { index, it ->
                if (it.type == DataType.Post_Recommend) {
                    it.postEntity?.let { post ->
                        if (commentId == post.postId) {
                            // When both counts are given, decreasingCount wins, and the result
                            // never drops below zero. For example, a count of 2 with
                            // decreasingCount 5 becomes 0, not -3.
                            if (decreasingCount != null) {
                                post.commentCount = max(0, post.commentCount - decreasingCount)
                            } else if (plusCount != null) {
                                post.commentCount += plusCount
                            }
                            idx = index
                            item = it
                        }
                    }
                }
            }
            if (idx == -1 || item == null) {
                return
            }
            // Only a row that is currently laid out gets redrawn here; an off-screen row picks up
            // the changed count from its entity the next time convert binds it.
            var holder = recyclerView.findViewHolderForAdapterPosition(idx)
            if (holder !is BaseViewHolder) {
                return
            }
            listData.setUIData(holder, item!!)
        }

        // Copies the changed post into the matching recommended items and refreshes the visible row
        fun updateMatchingPost(postEntity: PostEntity) {
            var idx = -1
            var item: PostListViewModel.PostsMultiItem? = null
            data.forEachIndexed { index, it ->
                if (it.type == DataType.Post_Recommend) {
                    it.postEntity?.let { post ->
                        if (postEntity.postId == post.postId) {
                            // Copies the event's values into the entity this row already holds, so
                            // the row keeps its own instance and later binds see the new state.
                            postEntity.copyValueTo(post)
                            idx = index
                            item = it
                        }
                    }
                }
            }
            if (idx == -1 || item == null) {
                return
            }
            var holder = recyclerView.findViewHolderForAdapterPosition(idx)
            if (holder !is BaseViewHolder) {
                return
            }
            listData.setUIData(holder, item!!)
        }

        override fun convert(helper: BaseViewHolder, item: PostListViewModel.PostsMultiItem) {
            when (helper.itemViewType) {
                DataType.Data.ordinal -> {
                    listData.setSampleData(helper, item)
                    // The spacer hides when the post has tags or images. With no postEntity the
                    // expression becomes false, so the spacer shows.
                    helper.getView<View>(R.id.space).isGone = item.postEntity?.let { postEntity ->
                        !postEntity.tags.isNullOrEmpty() || !postEntity.images.isNullOrEmpty()
                    } ?: false
                }
                DataType.Post_Recommend.ordinal -> {
                    listData.setUIData(helper, item)
                    // The "recommend" title shows only on items flagged with showTitle, and is
                    // hidden when the flag or the post is missing.
                    helper.setGone(R.id.tvRecommend, !(item.postEntity?.showTitle ?: false))
                    val clContent = helper.getView<View>(R.id.clContent)
                    clContent.clicks {
                        item.postEntity?.let { post ->
                            val postId = post.postId
                            EventReport.reportEventSimple("UGC_PostDetail_Othe_Posts_Click")
                            // Opens another detail screen for the tapped recommended post, leaving
                            // this one on the back stack.
                            start(context, postId)
                        }
                    }
                }
                DataType.Post_Comment.ordinal -> {
                    // Uses the activity's postId rather than the item's, and falls back to 0 when
                    // the item has no post.
                    helper.getView<CommentView>(R.id.commentView).bind(
                        this@PostDetailActivity,
                        postId = postId,
                        postOwnerId = item.postEntity?.authorId ?: 0,
                        source = CommentView.Source.PostPage
                    )
                }
            }
        }
    }

    private val moreButtonParams by lazy {
        // Both toolbar buttons are 46dp square; this one has a 6dp end margin, and the share
        // button has 4dp.
        LinearLayout.LayoutParams(DisplayUtils.contextDpToPx(this, 46), DisplayUtils.contextDpToPx(this, 46)).apply {
            setMargins(
                0, 0, DisplayUtils.contextDpToPx(
                    this@PostDetailActivity, 6), 0)
        }
    }

    private val moreButton: AppCompatImageView by lazy {
        AppCompatImageView(this).apply {
            // 11dp padding on each side of the 46dp button leaves about 24dp for the icon.
            val padding = DisplayUtils.viewDpToPx(11, this)
            setPadding(padding, padding, padding, padding)

            setImageResource(R.drawable.svg_icon_more)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            TintImageUtil.setTintWithList(
                ContextCompat.getColor(context, R.color.t1),
                this
            )
            clicks {
                // Does nothing until posts have loaded, because the dialog needs the first post.
                adapter.data.firstOrNull()?.postEntity?.let { post ->
                    adapter.listData.showMoreDialog(post)
                }
            }
        }
    }


    private val shareButtonParams by lazy {
        LinearLayout.LayoutParams(DisplayUtils.contextDpToPx(this, 46), DisplayUtils.contextDpToPx(this, 46)).apply {
            setMargins(
                0, 0, DisplayUtils.contextDpToPx(
                    this@PostDetailActivity, 4), 0)
        }
    }

    private val shareButton: AppCompatImageView by lazy {
        AppCompatImageView(this).apply {
            val padding = DisplayUtils.viewDpToPx(11, this)
            setPadding(padding, padding, padding, padding)

            setImageResource(R.drawable.svg_share)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            TintImageUtil.setTintWithList(
                ContextCompat.getColor(context, R.color.t1),
                this
            )
            clicks {
                // Shares the first item's post; nothing opens before data arrives.
                adapter.data.firstOrNull()?.postEntity?.let {
                    PostShareDialog(it).showIfNotAdded(supportFragmentManager)
                }
            }
        }
    }

    // Subscribes to the application-wide event bus while the activity is at least CREATED
    private inline fun <reified T : Any> registerEventBus(
        dispatcher: CoroutineDispatcher,
        noinline onReceived: (T) -> Unit
    ) {
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // The event key is the fully qualified class name of T, the same form the empty handler
        // uses with postEvent, so a sender and a receiver match only when they use the same event
        // class.
        core.observeEvent(this, T::class.java.name, Lifecycle.State.CREATED, dispatcher, false, onReceived)
    }

    override fun observeNetworkState() {
        val ui = viewModel.ui
        // On a load error, the error view replaces the list, the bottom bar and both toolbar
        // buttons; its refresh listener set in initData retries the load.
        ui.errorEvent.observe(this) {
            binding.errorView.isVisible = true
            binding.emptyView.isVisible = false
            binding.dataList.isVisible = false
            binding.inputActionLayout.isVisible = false
            moreButton.isVisible = false
            shareButton.isVisible = false
        }
        ui.emptyEvent.observe(this) {
            // Falls back to the app's context wrapper if there is no current activity, so the
            // toast still has a context while this screen finishes.
            val topActivity = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            ToastUtils.showShort(topActivity.getString(R.string.App_Post_Deleted))
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // Tells other screens that this post is gone, before closing.
            core.postEvent(PostDeletedEvent(postId), PostDeletedEvent::class.java.name)
            finish()
        }
        ui.posts.observe(this) {
            // The first element of the list is the post being shown; the rest fill the
            // recommended, comment and ad rows.
            adapter.setList(it)
            binding.dataList.isVisible = true
            binding.inputActionLayout.isVisible = true
            moreButton.isVisible = true
            shareButton.isVisible = true
            binding.errorView.isVisible = false
            binding.emptyView.isVisible = false
            it!!.firstOrNull()?.postEntity?.let {
                // Any auditStatus other than 1 hides sharing and the whole bottom bar; only at 1
                // are the like, hug and comment counts filled in.
                if (it.auditStatus != 1) {
                    shareButton.isGone = true
                    binding.inputActionLayout.isGone = true
                } else {
                    bindLikes(this, it)
                    bindHugs(this, it)
                    binding.commentCountText.text =
                        PostEntity.convCount2Post(it.commentCount)
                }
            }
            // The refresh task is delayed by 500ms, which gives the RecyclerView time to lay out
            // the new list.
            binding.dataList.postDelayed(PostDetailRefreshTask(this), 500)
        }
        registerEventBus(Dispatchers.Main.immediate) { event: PostSubmitEvent ->
            val submitType = event.submitType
            val model = event.postEntity
            // Blocking the shown post closes the screen; blocking any other post reloads it.
            if (submitType == SubmitEventType.Black) {
                val firstPost = adapter.data.firstOrNull()?.postEntity
                if (firstPost != null && model.postId == firstPost.postId) {
                    finish()
                } else {
                    viewModel.loadData(postId)
                }
                return@registerEventBus
            }
            // For any submit type other than blocking, the bottom bar is redrawn when the event is
            // about the shown post; otherwise any matching recommended row is patched.
            val firstPost = adapter.data.firstOrNull()?.postEntity
            if (firstPost != null && model.postId == firstPost.postId) {
                // Redraws from the entity the adapter already holds, not from the event's copy.
                bindLikes(this, adapter.data.first().postEntity!!)
                bindHugs(this, adapter.data.first().postEntity!!)
            } else {
                adapter.updateMatchingPost(model)
            }
        }
        registerEventBus(Dispatchers.Main.immediate) { event: UGCReportEvent ->
            val reportId = event.reportId
            val firstPost = adapter.data.firstOrNull()?.postEntity
            // reportId is compared with author ids. If it matches the shown post's author, the
            // screen closes; otherwise every item by that author gets its blockStatus changed.
            if (firstPost != null && reportId == firstPost.authorId) {
                finish()
                return@registerEventBus
            }
            adapter.data.forEach {
                it.postEntity?.let { post ->
                    if (reportId == post.authorId) {
                        val postEntity = it.postEntity!!
                        when (event.ugcReportType) {
                            // BLACK sets blockStatus to 1 and R_BLACK resets it to 0; other report
                            // types leave it as is. Only the entities change here, with no redraw.
                            UGCReportType.BLACK -> {
                                postEntity.blockStatus = 1
                            }

                            UGCReportType.R_BLACK -> {
                                postEntity.blockStatus = 0
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        registerEventBus(Dispatchers.Main.immediate) { event: PostDeleteEvent ->
            val reportData = event.reportData
            // An event without reportData is ignored. Deleting the shown post closes the screen,
            // and deleting any other post reloads this one.
            if (reportData != null) {
                val firstPost = adapter.data.firstOrNull()?.postEntity
                if (firstPost != null && reportData.postId == firstPost.postId) {
                    finish()
                    return@registerEventBus
                }
                viewModel.loadData(postId)
            }
        }
        registerEventBus(Dispatchers.Main.immediate) { event: CommentIdEvent ->
            val firstPost = adapter.data.firstOrNull()?.postEntity
            // A new comment on the shown post adds one to its count and updates the bottom bar;
            // for any other id, the matching recommended row is updated.
            if (firstPost != null && event.commentId == firstPost.postId) {
                adapter.data.first().postEntity?.let {
                    it.commentCount++
                }
                binding.commentCountText.text =
                    PostEntity.convCount2Post(adapter.data.first().postEntity?.commentCount ?: 0)
            } else {
                adapter.updateCommentCount(event.commentId, plusCount = 1, null)
            }
        }
        registerEventBus(Dispatchers.Main.immediate) { event: CommentLevelEvent ->
            val firstPost = adapter.data.firstOrNull()?.postEntity
            // On the shown post, the count drops by the event's commentType, clamped at zero. For
            // example, a count of 3 and commentType 5 gives 0.
            if (firstPost != null && event.commentId == firstPost.postId) {
                adapter.data.first().postEntity?.let {
                    it.commentCount =
                        max(0, it.commentCount - event.commentType)
                    binding.commentCountText.text = PostEntity.convCount2Post(it.commentCount)
                }
            } else {
                // Other posts go through updateCommentCount, which applies the same clamp to the
                // matching recommended row.
                adapter.updateCommentCount(event.commentId, null, decreasingCount = event.commentType)
            }
        }
    }

    private fun bindLikes(activity: PostDetailActivity, entity: PostEntity) {
        activity.binding.likeCountText.text = PostEntity.convCount2Post(entity.likeCount)
        activity.binding.likeIcon.apply {
            // A hasLike of 1 shows the filled like icon, and any other value shows the outline
            // icon.
            if (entity.hasLike == 1) {
                setImageResource(R.drawable.svg_like2)
            } else {
                setImageResource(R.drawable.svg_like_line2_t2)
            }
        }
    }

    private fun bindHugs(activity: PostDetailActivity, entity: PostEntity) {
        activity.binding.hugIcon.apply {
            // A hasHug of 1 shows the filled flower icon, and any other value shows the outline
            // icon.
            if (entity.hasHug == 1) {
                setImageResource(R.drawable.svg_flower_02)
            } else {
                setImageResource(R.drawable.svg_flower_01_t2)
            }
        }
        activity.binding.hugCountText.text = PostEntity.convCount2Post(entity.hugCount)
    }

    override fun getLayoutView(): View {
        // The binding is inflated here before delegating to the base class, so it is set before
        // getContentView or any view setup reads it.
        binding = ActivityPostDetailBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }
}
