/*
 * Shows a paged list of one user's comments, for the id passed in the key_user_id argument. Loads
 * go through viewModel.requestUserComment: a refresh (true) on first init, on swipe-to-refresh and
 * on each RefreshAsync event, and a next page (false) when the list reaches its bottom while
 * hasNextPage is set. createObserver feeds userCommentPageData into the lazily built
 * MessageAdapter, replacing rows on refresh and appending them otherwise. It also removes a row
 * when commentModel reports a deletion. The more button on each row starts the delete flow of
 * DealUserReportCallback.
 */
package com.health.luna.business.posts.ui

import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.business.posts.viewmodel.UGCUserModel.UserCommentItem
import com.health.luna.databinding.FragmentUserCommentBinding
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.widget.HeaderImageView
import ui.pager.DensityUtils
import event.RefreshAsync
import kotlinx.coroutines.Dispatchers
import util.DateUtils

class UserCommentFragment : BaseFragment<UGCUserModel>() {

    /**
     * Set in createContentView and cleared in onDestroyView, so uses are null-safe except directly
     * after inflation.
     */
    private var binding: FragmentUserCommentBinding? = null
    /**
     * Copied from each page's hasMore; the bottom-of-list check loads another page only while it
     * is true.
     */
    private var hasNextPage = false
    /**
     * Created in onCreate and public so DealUserReportCallback can send delete requests through
     * it.
     */
    var commentModel: CommentModel? = null
    /**
     * Read once from arguments; missing arguments or a missing key both give 0.
     */
    private val userIdLazy: Long by lazy { arguments?.getLong("key_user_id", 0L) ?: 0L }
    fun getUserId(): Long = userIdLazy

    /**
     * The first access wires up recyclerView: layout manager, spacing, footer, click handling and the
     * bottom-of-list loader. Lazy runs this only once, and every step is skipped if binding is
     * null at that moment, so touch it only while the view exists.
     */
    private val messageAdapterLazy by lazy {
        MessageAdapter().apply {
            val manager = LinearLayoutManager(this@UserCommentFragment.context, RecyclerView.VERTICAL, false)
            binding?.recyclerView?.layoutManager = manager
            // Adds the spacing only when recyclerView has no decoration yet, so the offsets don't stack.
            val dCount = binding?.recyclerView?.itemDecorationCount ?: 0
            if (dCount <= 0) {
                binding?.recyclerView?.addItemDecoration(SpaceItemDecoration())
            }
            // An empty 60dp footer leaves blank space below the last row.
            val footer = View(requireAppActivity()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(60f)
                )
            }
            addFooterView(footer)
            binding?.recyclerView?.adapter = this
            // Rows whose ugcUserComment is null are skipped, and of the registered child ids only
            // ivMore leads to an action.
            setOnItemChildClickListener { _, view, position ->
                val comment = data[position].ugcUserComment ?: return@setOnItemChildClickListener
                if (view.id == R.id.ivMore) {
                    DealUserReportCallback(this@UserCommentFragment, comment, position)
                        .invoke(UGCFun.DeleteComment)
                }
            }
            // The block given to registerCheckADShow asks for the next page only when the list
            // cannot scroll any further down (canScrollVertically(1) is false).
            binding?.let { viewBinding ->
                with(BaseDataAdapter) { registerCheckADShow(viewBinding.recyclerView) {
                    if (viewBinding.recyclerView.canScrollVertically(1).not()) {
                        //滑到底部了，如果有下一页就拉取下一页
                        if (hasNextPage) {
                            viewModel.requestUserComment(getUserId(), false)
                        }
                    }
                } }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment itself, so the same CommentModel is kept while the view is
        // recreated.
        commentModel = ViewModelProvider(this)[CommentModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserCommentBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view go; later null-safe calls then do nothing
        // until the next inflation.
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createObserver() {
        viewModel.userCommentPageData.observe(this, Observer {
            // A null page only stops the refresh spinner; a non-null one also updates hasNextPage
            // and the rows.
            if (it != null) {
                hasNextPage = it.hasMore
                val data = it.itemDataList
                // A refresh replaces all rows: an empty page clears them, scrolls to the top and
                // shows emptyView, and a non-empty page hides emptyView and sets the list. A next
                // page is appended and leaves emptyView as it is.
                if (it.isRefresh) {
                    if (data.isEmpty()) {
                        binding?.recyclerView?.scrollToPosition(0)
                        binding?.emptyView?.visibility = View.VISIBLE
                        messageAdapterLazy.data.clear()
                        messageAdapterLazy.notifyDataSetChanged()
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                        messageAdapterLazy.setList(data)
                    }
                } else {
                    messageAdapterLazy.addData(data)
                }
                binding?.swipeRefresh?.isRefreshing = false
            } else {
                binding?.swipeRefresh?.isRefreshing = false
            }
        })
        // Each result removes exactly one row at its position, whatever the deleted count was.
        commentModel?.deleteResult?.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    messageAdapterLazy.removeAt(it.position)
                }
            })
        // 收到刷新事件后重新拉取评论列表
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Each RefreshAsync event on the application-scoped bus reloads page one. The observer is
        // registered with this fragment, state CREATED and Dispatchers.Main.immediate.
        eventBusCore.observeEvent<RefreshAsync>(
            this,
            RefreshAsync::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            viewModel.requestUserComment(getUserId(), true)
        }
    }

    override fun onAfterInit() {
        // The spinner shows before the first load, and the page observer turns it off when a
        // value, even null, arrives.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.requestUserComment(getUserId(), true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            val colors = intArrayOf(
                c_2.getColor(R.color.c5)
            )
            // binding!! runs inside binding?.let, so it is already known to be non-null.
            with(binding!!.swipeRefresh) {
                setColorSchemeColors(*colors)
                setOnRefreshListener {
                    viewModel.requestUserComment(getUserId(), true)
                }
            }
        }
    }


    /**
     * Binds UserCommentItem rows; it is inner so convert can compare the fragment's user id with
     * the signed-in one.
     */
    inner class MessageAdapter : BaseDataAdapter<UserCommentItem>() {

        init {
            // Clicks on these ids go to the child click listener set in messageAdapterLazy.
            addChildClickViewIds(R.id.clItem)
            addChildClickViewIds(R.id.llPost)
            addChildClickViewIds(R.id.ivMore)

            // Rows of the DataType.Data type use the item_user_comment layout.
            addItemType(
                DataType.Data.ordinal, R.layout.item_user_comment
            )
        }

        /**
         * The id joins a fixed prefix with adPos; for example, adPos 3 gives UGCComment_List_3.
         */
        override fun getPlaceId(item: UserCommentItem): String {
            return "UGCComment_List_${item.adPos}"
        }

        override fun convert(holder: BaseViewHolder, item: UserCommentItem) {
            // super.convert runs first, and everything below is skipped when the item has no
            // ugcUserComment.
            super.convert(holder, item)
            val userComment = item.ugcUserComment
            userComment?.let {
                val context = holder.itemView.context

                // The avatar and the shown name both come from UGCUserRepository with the same id,
                // nickname, type and anonymity flag.
                with(UGCUserRepository) {
                    loadAvatar(
                        holder.getView<HeaderImageView>(R.id.ivHeader),
                        it.userId,
                        it.userAvatar,
                        it.nickname,
                        it.userType,
                        0,
                        it.isUserAnonymous
                    )
                    holder.setText(
                        R.id.tvName, getDisplayName(
                            it.userId,
                            it.nickname,
                            it.userType,
                            it.isUserAnonymous
                        )
                    )
                }

                // 发布时间
                holder.setText(
                    R.id.tvPublishTime,
                    DateUtils.formatDefault(it.publicTime)
                )
                // 一级评论
                if (it.commentLevel == 1) {
                    // A top-level comment answers no one, so both reply lines are hidden.
                    holder.setText(R.id.tvCurComment, it.content)
                    holder.setGone(R.id.tvReplyComment, true)
                    holder.setGone(R.id.tvReplyCommentDel, true)
                }
                // 二级评论
                else {
                    // 正常二级评论
                    if (it.replyComment != null) {
                        val color =
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.t3
                            )
                        val replyPrompt = holder.itemView.resources
                            .getString(R.string.App_ugc_text6) + " "
                        // The replied-to author's name uses an empty name and type 1 when those
                        // are missing, and is never treated as anonymous.
                        val replyUserName = UGCUserRepository.getDisplayName(
                            it.replyComment?.userId,
                            it.replyComment?.userName ?: "",
                            it.replyComment?.userType ?: 1,
                            false
                        ) + ": "

                        // Only the name part is colored: the span runs from the end of replyPrompt
                        // to the end of replyUserName. With a 6-character prompt and a 5-character
                        // name, characters 6 to 10 are colored.
                        val curComment: CharSequence =
                            SpannableString("${replyPrompt}${replyUserName}${it.content}")
                                .apply {
                                    setSpan(
                                        ForegroundColorSpan(color),
                                        replyPrompt.length,
                                        replyPrompt.length + replyUserName.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        holder.setText(R.id.tvCurComment, curComment)
                        holder.setGone(R.id.tvReplyComment, false)
                        holder.setGone(R.id.tvReplyCommentDel, true)
                        // The quoted line starts with the name, so its colored span starts at 0.
                        val replyComment: CharSequence =
                            SpannableString("${replyUserName}${it.replyComment?.content}")
                                .apply {
                                    setSpan(
                                        ForegroundColorSpan(color),
                                        0,
                                        replyUserName.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }

                        holder.setText(R.id.tvReplyComment, replyComment)
                    }
                    // 被回复的评论已删除
                    else {
                        // The comment text shows without a prefix, and tvReplyCommentDel shows the
                        // App_ugc_text23 text in place of the quote.
                        holder.setText(R.id.tvCurComment, it.content)
                        holder.setGone(R.id.tvReplyComment, true)
                        holder.setGone(R.id.tvReplyCommentDel, false)
                        holder.setText(
                            R.id.tvReplyCommentDel,
                            context.getString(R.string.App_ugc_text23)
                        )
                    }

                }

                // 关联的POST，为空表示POST已删除
                if (it.replyPost != null) {
                    holder.setGone(R.id.llPost, false)
                    holder.setGone(R.id.tvPostDel, true)

                    // path stays empty unless the post has at least one image, and only the first
                    // image is used.
                    var path = ""
                    if (it.replyPost.images?.isNotEmpty() == true) {
                        path =
                          ConfigRepository.withBaseUrl(
                                it.replyPost.images!![0]
                            )
                    }
                    // With no image, the cover view is hidden and Glide is not called.
                    if (path.isEmpty()) {
                        holder.setGone(R.id.ivCover, true)
                    } else {
                        holder.setGone(R.id.ivCover, false)
                       val manager = Glide.with(holder.getView<View>(R.id.ivCover).context)
                        manager.load(ConfigRepository.withBaseUrl(path))
                            .into(holder.getView<ImageView>(R.id.ivCover))
                    }
                    holder.setText(R.id.tvPostContent, it.replyPost.content)
                } else {
                    // A null replyPost hides the post block and shows tvPostDel instead.
                    holder.setGone(R.id.llPost, true)
                    holder.setGone(R.id.tvPostDel, false)
                }

                // The more button, which starts deletion, is hidden whenever the viewed user id
                // differs from UserControl.getUserId().
                holder.setGone(
                    R.id.ivMore,
                    this@UserCommentFragment.getUserId() != UserControl.getUserId()
                )
            }
        }
    }

    /**
     * Adds margins around each row: 12dp left and right, and a top gap that depends on the row's
     * position.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The first row (position 0) gets 10dp on top and later rows get 12dp. A view with no
            // adapter position (-1) also gets 10dp.
            outRect.top = if (position > 0) {
                DensityUtils.dpToPx(12f)
            } else {
                DensityUtils.dpToPx(10f)
            }
            outRect.left = DensityUtils.dpToPx(12f)
            outRect.right = DensityUtils.dpToPx(12f)
        }


    }

}
