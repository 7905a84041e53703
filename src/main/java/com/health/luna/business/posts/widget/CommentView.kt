/*
 * Shows a post's comments in a list fed by a CommentModel taken from the host activity, and lets
 * the user post, like, delete, block and report. setup must run first: it stores topicId, targetId
 * and source, gets the model and observes its page, delete and report LiveData. Until then
 * commentModel is null and every load is skipped. bind, loadComments, sortBy and reload all ask
 * the model for a refreshed first page with the current sortType. The scroll listener asks for
 * further pages only on the comment page while hasMore holds, and each delivered page either
 * replaces the list or is appended to it.
 */
package com.health.luna.business.posts.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.model.CommentLevel
import com.health.luna.business.posts.model.CommentSortType
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.OPType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.adapter.CommentAdapter
import com.health.luna.business.posts.ui.comment.CommentActivity
import com.health.luna.business.posts.ui.comment.CommentInputDialog
import com.health.luna.business.posts.ui.comment.UGCCommentReplyDialog
import com.health.luna.business.posts.ui.comment.UGCFunDialog
import com.health.luna.business.posts.ui.comment.UGCReportInputDialog
import com.health.luna.business.posts.ui.comment.UGCViolationDialog
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.databinding.LayoutCommentBinding
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCRepliesComment
import com.health.luna.ui.dialog.CommonTipsDialog
import click.ViewClickBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The comments of one post: a sortable list with an input row. On the post page it shows the first
 * page and a link to the comment page; on the comment page it pages on to the end.
 */
class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * PostPage shows only the first page and, when more exist, a see-more link. CommentPage hides
     * that link and loads the next page when the list reaches its end.
     */
    enum class Source { PostPage, CommentPage }

    private val binding = LayoutCommentBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CommentAdapter()
    private var activity: AppCompatActivity? = null
    /**
     * Null until setup, so every `commentModel?.` request made before it is silently dropped.
     */
    private var commentModel: CommentModel? = null
    private var source = Source.PostPage
    /**
     * Starts at Hottest, and sortBy ignores a tap on the order already chosen.
     */
    private var sortType = CommentSortType.Hottest
    /**
     * Copied from each delivered page. It decides both whether scrolling loads more and whether
     * the see-more link shows.
     */
    private var hasMore = false

    /** The post whose comments are shown. */
    var topicId: Long? = null

    /** The author of that post. */
    var targetId: Long? = null

    /**
     * Set to the host activity by setup.
     */
    var lifecycleOwner: LifecycleOwner? = null

    init {
        binding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = adapter
        adapter.setOnItemChildClickListener(CommentItemClickListener(adapter, this, context))
        adapter.replyListener = CommentReplyListener(this)
        ViewClickBinder.bind(binding.tvHot) { sortBy(CommentSortType.Hottest) }
        ViewClickBinder.bind(binding.tvNew) { sortBy(CommentSortType.Newest) }
        // Opens the full comment page for this post, passing 0 as the author when targetId is
        // unknown. Nothing happens before topicId is set.
        ViewClickBinder.bind(binding.llSeeMore) {
            val postId = topicId ?: return@bind
            CommentActivity.start(context, postId, targetId ?: 0L, null)
        }
        ViewClickBinder.bind(binding.icInput.root) { inputComment() }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the comment page pages on, once the list rests at its end.
                if (source == Source.CommentPage && newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !recyclerView.canScrollVertically(1) && hasMore
                ) {
                    // false asks for the next page rather than a refresh, so the page observer
                    // appends it with addData.
                    topicId?.let { commentModel?.requestComments(false, it, null, sortType) }
                }
            }
        })
    }

    /**
     * The ids and source are updated on every call, before the identity check, so a row rebound to
     * another post still loads the right post. Observers are registered only when the activity
     * differs from the last one, so repeated binds on the post page do not stack duplicate
     * observers.
     */
    fun setup(activity: AppCompatActivity, postId: Long, postOwnerId: Long, source: Source) {
        this.topicId = postId
        this.targetId = postOwnerId
        this.source = source
        if (this.activity === activity) return
        this.activity = activity
        lifecycleOwner = activity
        // ViewModelProvider scoped to the activity returns the same CommentModel to every
        // CommentView set up with that activity, so they share its LiveData.
        val model = ViewModelProvider(activity)[CommentModel::class.java]
        commentModel = model
        model.commentPageData.observe(activity) { page ->
            hasMore = page.hasMore
            // A refresh (first load, a new sort order or a reload) replaces the list, and a next
            // page is appended.
            if (page.isRefresh) adapter.setList(page.commentItemDataList) else adapter.addData(page.commentItemDataList)
            binding.tvCount.text = page.count.toString()
            // Reads this.source when the page arrives, so the latest setup's source decides the
            // link.
            val seeMore = this.source == Source.PostPage && page.hasMore
            binding.llSeeMore.visibility = if (seeMore) View.VISIBLE else View.GONE
            binding.viewSeeLine.visibility = binding.llSeeMore.visibility
        }
        // A deleted comment or a blocked author changes the list, so it is loaded again.
        model.deleteResult.observe(activity) { if (it != null) reload() }
        // Only a block (BLACK or R_BLACK) with non-null result data reloads; other report results
        // leave the list as it is.
        model.reportResult.observe(activity) { (type, data) ->
            if (data != null && (type == UGCReportType.BLACK || type == UGCReportType.R_BLACK)) reload()
        }
    }

    /** The post page binds the view on every bind of its row, which loads the comments again. */
    fun bind(activity: AppCompatActivity, postId: Long, postOwnerId: Long, source: Source) {
        setup(activity, postId, postOwnerId, source)
        // Each bind asks for the post's first page again, with the current sort order.
        loadComments(ContentType.Post, postId)
    }

    /** A post's comments, or the replies of a comment. */
    fun loadComments(type: ContentType, id: Long) {
        // The id goes in the topic slot for a post and in the comment slot otherwise; both are
        // refresh requests.
        if (type == ContentType.Post) {
            commentModel?.requestComments(true, id, null, sortType)
        } else {
            commentModel?.requestComments(true, null, id, sortType)
        }
    }

    /**
     * Always reloads the post's comments from topicId, even if replies were last loaded through
     * loadComments.
     */
    private fun reload() {
        topicId?.let { loadComments(ContentType.Post, it) }
    }

    /**
     * For example, tapping tvNew while the order is Hottest sets Newest, moves the selected state
     * to tvNew and reloads the first page in the new order; a second tap on tvNew returns here at
     * once.
     */
    private fun sortBy(type: CommentSortType) {
        if (sortType == type) return
        sortType = type
        binding.tvHot.isSelected = type == CommentSortType.Hottest
        binding.tvNew.isSelected = type == CommentSortType.Newest
        reload()
    }

    private fun inputComment() {
        val act = activity ?: return
        val postId = topicId ?: return
        CommentInputDialog().apply {
            arguments = Bundle().apply { putString("key_hint", null) }
            contentListener = { content ->
                act.lifecycleScope.launch(Dispatchers.IO) {
                    val (code, comment) = UGCCommentRepository.requestUGCCommentSubmit(CommentLevel.PARENT, content, postId)
                    withContext(Dispatchers.Main) {
                        when {
                            // Success needs both code 0 and a returned comment, and then reloads
                            // so the new comment shows. Code 10007 gets its own message, and any
                            // other outcome shows the generic one.
                            code == 0 && comment != null -> reload()
                            code == 10007 -> ToastUtils.showShort(act.getString(R.string.App_ugc_text59))
                            else -> ToastUtils.showShort(act.getString(R.string.App_ugc_text64))
                        }
                    }
                }
            }
        }.showIfNotAdded(act.supportFragmentManager)
    }

    /** The actions on a comment: one's own can be deleted, another's blocked or reported. */
    fun toReprot(data: ReportData) {
        val act = activity ?: return
        val model = commentModel ?: return
        val fm = act.supportFragmentManager
        // Own comment: only Delete is offered. Anyone else's: Black, Report, ReportContent and
        // Other.
        val funList = if (data.userId == UserControl.getUserId()) {
            arrayListOf(UGCFun.DeleteComment)
        } else {
            arrayListOf(UGCFun.Black, UGCFun.Report, UGCFun.ReportContent, UGCFun.Other)
        }
        UGCFunDialog(funList, data.userName) { ugcFun ->
            when (ugcFun) {
                UGCFun.DeleteComment -> CommonTipsDialog(
                    act.getString(R.string.App_ugc_text40),
                    act.getString(R.string.App_ugc_text41)
                ).apply {
                    // The delete runs only after confirming, and the deleteResult observer in
                    // setup then reloads the list.
                    setConfirm(act.getString(R.string.App_Delete)) { model.requestUGCDelete(data, ContentType.Comment) }
                    setCancel(act.getString(R.string.App_Cancel)) {}
                }.showIfNotAdded(fm)

                // The result reaches the reportResult observer, which reloads the list once the
                // block succeeds.
                UGCFun.Black -> model.requestUGCReport(data, UGCReportType.BLACK, null)
                // A second menu chooses whether the nickname or the avatar is reported.
                UGCFun.Report -> UGCFunDialog(arrayListOf(UGCFun.ReportNick, UGCFun.ReportHeader), data.userName) {
                    when (it) {
                        UGCFun.ReportNick -> model.requestUGCReport(data, UGCReportType.REPORT_NICK, null)
                        UGCFun.ReportHeader -> model.requestUGCReport(data, UGCReportType.REPORT_HEADER, null)
                        else -> {}
                    }
                }.showSafely(fm)

                // This branch is offered only for other users' comments, so the flag passed here
                // is true whenever it runs.
                UGCFun.ReportContent -> UGCViolationDialog(data.userId != UserControl.getUserId()) {
                    model.requestUGCContentReport(ContentType.Comment, it, data.commentId, data.postId, data.userId)
                }.showSafely(fm)

                // Sends the reason typed by the user as an OTHER report.
                UGCFun.Other -> UGCReportInputDialog { reason ->
                    model.requestUGCReport(data, UGCReportType.OTHER, reason)
                }.showSafely(fm)

                else -> {}
            }
        }.showSafely(fm)
    }

    /** Opens the thread of a comment, scrolled to the given reply when there is one. */
    fun toPicComment(type: ContentType, topicId: Long, comment: UGCComment?, reply: UGCRepliesComment? = null) {
        val act = activity ?: return
        if (type != ContentType.Comment || comment == null) return
        // Matched by identity on the UGCComment object. If it is not in the adapter the position
        // is -1, and commentReplyCallback then skips the row refresh.
        val position = adapter.data.indexOfFirst { it.ugcComment === comment }
        UGCCommentReplyDialog(
            position, comment, topicId, targetId ?: 0L, commentReplyCallback(adapter), reply?.commentId
        ).showSafely(act.supportFragmentManager)
    }

    /**
     * The server is asked first, and local state changes only when the request succeeds. For
     * example, hasLike 1 with likeCount 5 sends Cancel, then gives hasLike 0 and likeCount 4. The
     * count never drops below 0.
     */
    suspend fun dealCommentLike(comment: UGCComment, view: CommentView, position: Int) {
        val op = if (comment.hasLike == 1) OPType.Cancel else OPType.Setting
        if (!UGCCommentRepository.requestUGCSubmit(ContentType.Comment, SubmitEventType.Like, op, comment.userId, comment.commentId)) return
        withContext(Dispatchers.Main) {
            if (comment.hasLike == 1) {
                comment.hasLike = 0
                comment.likeCount = (comment.likeCount - 1).coerceAtLeast(0)
            } else {
                comment.hasLike = 1
                comment.likeCount = comment.likeCount + 1
            }
            // Adapter positions count the header row, so data index 2 becomes row 3 when a header
            // exists.
            view.adapter.notifyItemChanged(position + if (view.adapter.hasHeaderLayout()) 1 else 0)
        }
    }
}

/** When a comment's thread closes, its row is drawn again with the replies the thread changed. */
fun commentReplyCallback(adapter: CommentAdapter): (Int, Boolean) -> Unit = { position, _ ->
    if (position >= 0) adapter.notifyItemChanged(position + if (adapter.hasHeaderLayout()) 1 else 0)
}
