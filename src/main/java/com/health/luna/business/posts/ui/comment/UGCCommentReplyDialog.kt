/*
 * Shows a bottom sheet with one parent comment pinned as a list header and its replies below it,
 * loaded page by page through a CommentModel scoped to this fragment. initViews asks for the first
 * page and observes the model's page, report and delete results. commentAdapter lazily wires the
 * RecyclerView, header, footer, click listeners and the load-more check when first used. The
 * companion functions act on a dialog instance passed in: they open the action menu, the block
 * confirmation and the reply input. On dismissal the caller's callback gets the list position and
 * dismissResult.
 */
package com.health.luna.business.posts.ui.comment

import com.health.luna.ui.adapter.BaseDataAdapter
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.CommentSortType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.adapter.CommentReplyAdapter
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.databinding.DialogUgcCommentReplyBinding
import com.health.luna.databinding.LayoutCommentReplyHeaderBinding
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.CommonTipsDialog
import click.bindClick as bind
import ui.pager.DensityUtils
import util.DateUtils

/**
 * position is only handed back through onDismiss. postUserId decides which actions the menu
 * offers. targetReplyId optionally picks a reply to show first. showMore toggles the more buttons
 * in the header and the adapter.
 */
class UGCCommentReplyDialog(
    private val position: Int,
    val parentComment: UGCComment,
    val topicId: Long,
    val postUserId: Long,
    private val onDismiss: (Int, Boolean) -> Unit,
    val targetReplyId: Long? = null,
    private val showMore: Boolean = true,
) : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and cleared in onDestroyView, so every use goes through ?. and is
     * skipped when no view exists.
     */
    private var binding: DialogUgcCommentReplyBinding? = null

    /**
     * Only valid after onCreate, so initViews and the companion functions must run after it.
     */
    lateinit var commentModel: CommentModel

    /**
     * Reported as the Boolean argument of the onDismiss callback. Its default is false unless
     * other code sets it.
     */
    var dismissResult: Boolean = false

    /**
     * Checked by the scroll-end callback; while false, reaching the bottom requests no further
     * page.
     */
    var canLoadMore: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed to this fragment, so the model and its loaded pages belong to this dialog alone.
        commentModel = ViewModelProvider(this)[CommentModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, passing the same position given at construction.
        onDismiss.invoke(position, dismissResult)
    }

    override fun onStart() {
        super.onStart()

        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            // Making the sheet fill the parent lets it expand to full height, while the peek
            // height below sets how much shows at first.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            // 设置 peekHeight 为屏幕高度的百分比，这里是80%
            val screenHeight = resources.displayMetrics.heightPixels
            // For example, a 2000 px tall screen gives a peek height of 1600 px, and the sheet
            // opens collapsed at that height.
            behavior.peekHeight = (screenHeight * 0.8).toInt()
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * A Lazy object rather than a delegate, so callers read .value; the header is inflated and
     * filled from parentComment only once, and later changes to the comment are not redrawn here.
     */
    val headerBinding = lazy {
        LayoutCommentReplyHeaderBinding.inflate(layoutInflater).apply {
            val context = this@UGCCommentReplyDialog.context

            val comment = parentComment
            if (context != null) {
                // The avatar is only loaded while the fragment is attached; name, content and
                // counts are set either way.
                UGCUserRepository.loadAvatar(
                    icCommentFirst.ivHeader,
                    comment.userId,
                    comment.userAvatar,
                    comment.userName,
                    comment.userType,
                    anonymous = comment.isUserAnonymous
                )
            }
            icCommentFirst.tvName.text = UGCUserRepository.getDisplayName(
                comment.userId,
                comment.userName,
                comment.userType,
                comment.isUserAnonymous
            )

            //孕期
            if (comment.userStatus == 2) {
                icCommentFirst.tvPregnant.visibility = View.VISIBLE
                // afterDays 15 gives week 3 and day 1; afterDays 14 gives week 3 and day 0, which
                // takes the week-only string below.
                val afterWeek = comment.afterDays / 7 + 1
                val afterDays = comment.afterDays % 7
                if (afterDays == 0) {
                    icCommentFirst.tvPregnant.text =
                        resources.getString(R.string.App_Pregnancy_Week, afterWeek.toString())
                } else {
                    icCommentFirst.tvPregnant.text = resources.getString(
                        R.string.App_ugc_text5,
                        afterWeek.toString(),
                        afterDays.toString()
                    )
                }
            } else {
                icCommentFirst.tvPregnant.visibility = View.GONE
            }

            icCommentFirst.tvContent.text = comment.content
            icCommentFirst.tvTime.text =
                DateUtils.formatDefault(comment.publishTime)
            // A count of zero or less shows the placeholder string instead of a number; the like
            // count below follows the same rule.
            val replyCount = getReplyCount(this@UGCCommentReplyDialog)
            icCommentFirst.tvComment.text = if (replyCount <= 0) {
                resources.getString(R.string.App_ugc_text6)
            } else {
                replyCount.toString()
            }
            icCommentFirst.tvLike.text = if (comment.likeCount <= 0) {
                resources.getString(R.string.App_ugc_text7)
            } else {
                comment.likeCount.toString()
            }

            // Only the value 1 means liked; any other value shows the outline icon.
            if (comment.hasLike == 1) {
                icCommentFirst.ivLike.setImageResource(R.drawable.svg_like2)
            } else {
                icCommentFirst.ivLike.setImageResource(R.drawable.svg_like_line2_t3)
            }
            // Each click handler gets this dialog, so its actions reach the model and fragment
            // manager through it.
            icCommentFirst.llLike.bind(CommentLikeClick(this@UGCCommentReplyDialog))
            icCommentFirst.topLayout.bind(CommentReplyClick(this@UGCCommentReplyDialog))
            icCommentFirst.ivMore.run {
                // The more button stays bound even when hidden, but GONE views receive no clicks.
                visibility = if (showMore) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                bind(UserReportClick(this@UGCCommentReplyDialog))
            }
            icCommentFirst.ivHeader.bind(HeaderAvatarClick(this@UGCCommentReplyDialog))
            icCommentFirst.tvName.bind(HeaderNickClick(this@UGCCommentReplyDialog))
        }
    }

    /**
     * Setup only runs on first access and reads binding at that moment. If it is accessed before
     * createContentView, the RecyclerView never gets its layout manager, decoration or adapter.
     */
    val commentAdapter by lazy {
        CommentReplyAdapter(showMore).apply {
            binding?.rvComment?.layoutManager =
                LinearLayoutManager(this@UGCCommentReplyDialog.context, RecyclerView.VERTICAL, false)
            // Adds the decoration only once, so re-running the setup cannot stack extra spacing.
            if ((binding?.rvComment?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvComment?.addItemDecoration(SpaceItemDecoration())
            }
            binding?.rvComment?.adapter = this

            // Forces the lazy header into existence, so the parent comment sits above the replies.
            addHeaderView(headerBinding.value.root)
            //底部增加一个160高度的空白布局
            this.addFooterView(
                View(this@UGCCommentReplyDialog.context).apply {
                    val params =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dpToPx(160f)
                        )
                    layoutParams = params
                },
                -1,
                RecyclerView.VERTICAL
            )
            // Row child clicks are routed with both the adapter and this dialog, so the handler
            // can read items and call the companion functions.
            setOnItemChildClickListener(CommentReplyClickListener(this, this@UGCCommentReplyDialog))
            binding?.rvComment?.run {
                with(BaseDataAdapter) { registerCheckADShow(this@run) {
                    // canScrollVertically(1) is false at the bottom edge. In that state a
                    // non-initial request (first argument false) is sent for the next page, newest
                    // first.
                    if (!this@run.canScrollVertically(1) && canLoadMore) {
                        commentModel.requestComments(
                            false,
                            null,
                            parentComment.commentId,
                            CommentSortType.Newest
                        )
                    }
                } }
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogUgcCommentReplyBinding.inflate(inflater).apply {
            // The apply block sets the field itself, so binding is non-null before root is read
            // with !!.
            this@UGCCommentReplyDialog.binding = this
        }

        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Tapping the input bar starts a reply to the parent comment, not to a reply.
        binding?.icInput?.root?.bind {
            dealComment(this@UGCCommentReplyDialog, parentComment)
        }

        val sortType = CommentSortType.Newest
        val initRequestId = parentComment.commentId
        // With parent id 10, a target of 10 or null gives null, while a target of 25 gives 25, so
        // the parent is never requested as a reply to show first.
        val firstShowReplyId = targetReplyId?.run {
            if (this == initRequestId) {
                null
            } else {
                targetReplyId
            }
        }
        // The initial request passes true, unlike the paging call, and sorts newest first, the
        // same as later pages.
        commentModel.requestComments(true, null, parentComment.commentId, sortType, firstShowReplyId)

        //数据请求结果
        commentModel.commentPageData.observe(this, InitDataPageAction(this))
        // Each result stream gets its own action object, built with this dialog.
        commentModel.reportResult.observe(this, InitDataBlackAction(this))
        commentModel.deleteResult.observe(this, InitDataReportAction(this))
    }

    companion object {
        const val defaultValue = 0

        fun dealUserReport(dialog: UGCCommentReplyDialog, commentInfo: ReportData) {
            // Own comment allows delete only. The post author may also report. Other users get
            // block instead of delete. Both checks compare against UserControl.getUserId() at call
            // time.
            val listType: ArrayList<UGCFun> = if (commentInfo.userId == UserControl.getUserId()) {
                //自己评论
                arrayListOf(UGCFun.DeleteComment)
            } else if (dialog.postUserId == UserControl.getUserId()) {
                //自己是楼主
                arrayListOf(UGCFun.DeleteComment, UGCFun.Report, UGCFun.ReportContent, UGCFun.Other)
            } else {
                //自己不是楼主
                arrayListOf(UGCFun.Black, UGCFun.Report, UGCFun.ReportContent, UGCFun.Other)
            }

            // The chosen item is handled by DealUserReportAction, which keeps both the dialog and
            // the reported data.
            UGCFunDialog(listType, commentInfo.userName, DealUserReportAction(dialog, commentInfo)).showSafely(dialog.parentFragmentManager)
        }

        fun dealBlack(dialog: UGCCommentReplyDialog, commentInfo: ReportData) {
            CommonTipsDialog(
                dialog.resources.getString(R.string.App_Video_text16),
                dialog.resources.getString(R.string.App_ugc_text19)
            ).apply {
                setConfirm(dialog.resources.getString(R.string.App_Video_text6)) {
                    // The block request runs only on confirm; cancel just closes the tips dialog.
                    dialog.commentModel.requestUGCReport(commentInfo, UGCReportType.BLACK, null)
                }
                // showIfNotAdded keeps repeated taps from stacking copies of the same tips dialog.
                setCancel(dialog.resources.getString(R.string.App_Cancel)) {
                }
            }.showIfNotAdded(dialog.parentFragmentManager)
        }

        fun dealComment(dialog: UGCCommentReplyDialog, replyInfo: UGCComment) {
            // Does nothing once the view is destroyed, since binding is then null.
            dialog.binding?.apply {
                val username = UGCUserRepository.getDisplayName(
                    replyInfo.userId,
                    replyInfo.userName,
                    replyInfo.userType,
                    false
                )

                CommentInputDialog().apply {
                    arguments = Bundle().apply {
                        // The input dialog reads its hint from the "key_hint" argument, here the
                        // reply target's display name.
                        putString("key_hint", username)
                    }
                    // Text submitted in the input dialog goes to DealCommentCallback, tied to this
                    // dialog and the comment being replied to.
                    contentListener = DealCommentCallback(dialog,replyInfo)
                }.showIfNotAdded(dialog.parentFragmentManager)
            }
        }

        fun getReplyCount(dialog: UGCCommentReplyDialog): Int {
            // Uses replies.count when present; if replies or its count is null, childCommentCount
            // is used, so 0 replies.count wins over a childCommentCount of 5.
            return dialog.parentComment.replies?.count ?: dialog.parentComment.childCommentCount
        }
    }
}
