/*
 * Binds a post entity from a PostsMultiItem onto a list row's views and wires the row's clicks to
 * navigation, view-model requests and dialogs. bindData must run first, because it stores the list
 * type, the host activity and the CommentModel that the binding methods and every click handler
 * read later. setSampleData fills the header, status label, text, tags and images. setUIData calls
 * it and then adds the share, like, comment, flower, more-menu and hot-comment parts. The more
 * button leads to showMoreDialog, which picks menu actions from authorship, block status and
 * anonymity and routes each choice to a confirmation dialog, a nested menu or a CommentModel
 * request.
 */
package com.health.luna.business.posts.delegate

import app.activity.ActivityStackManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.health.luna.CustomApp
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.posts.ui.comment.CommentActivity
import com.health.luna.business.posts.ui.comment.UGCFunDialog
import com.health.luna.business.posts.ui.comment.UGCViolationDialog
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.viewmodel.PostListViewModel
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.dialog.PostShareDialog
import com.health.luna.ui.weight.ellipsis.ShowExpandTextView
import com.health.luna.ui.widget.HeaderImageView

/**
 * Holds no per-row state: each bind reads the item again, so one instance can serve every row of a
 * list once bindData has run.
 */
class PostListDataImpl {

    /**
     * Value 2 stops setSampleData from binding author clicks and makes setUIData show the like,
     * comment and flower rows only when auditStatus is 1. Any other value leaves those rows'
     * visibility alone.
     */
    private var listType = 0
    lateinit var context: AppCompatActivity
    lateinit var commentViewModel: CommentModel

    fun bindData(
        listType: Int,
        context: Context,
        commentViewModel: CommentModel
    ) {
        this.listType = listType
        // The cast throws ClassCastException for a context that is not an AppCompatActivity. The
        // activity is needed later for its supportFragmentManager and for starting screens.
        this.context = context as AppCompatActivity
        this.commentViewModel = commentViewModel
    }

    fun setSampleData(holder: BaseViewHolder, item: PostListViewModel.PostsMultiItem) {
        // A missing post entity returns before any view is touched, so the row keeps what it
        // showed before.
        val data = item.postEntity ?: return

        // 头像
        val ivHead = holder.getView<HeaderImageView>(R.id.ivHead)
        UGCUserRepository.loadAvatar(
            ivHead,
            data.authorId,
            data.authorAvatar,
            data.authorName,
            data.authorUserType,
            anonymous = data.isAnonymousUser()
        )
        // 昵称
        val tvNickName = holder.getView<TextView>(R.id.tvNickName)
        // 时间
        val tvDate = holder.getView<TextView>(R.id.tvDate)

        tvNickName.text = data.authorNameByAnonymous

        // With listType 2 no click handlers are bound on avatar, nickname or date here.
        if (listType != 2) {
            ViewClickBinder.bind(ivHead) {
                // A post with isAnonymous == 1 only shows a toast instead of opening the author's
                // profile.
                if (data.isAnonymous == 1) {
                    ToastUtils.showShort(
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Anonymous_User_Toast)
                    )
                } else {
                    UgcUserActivity.start(
                        context,
                        data.authorId
                    )
                }
            }

            // Date and nickname forward to the avatar's click, so all three behave the same.
            ViewClickBinder.bind(tvDate) {
                ivHead.performClick()
            }

            ViewClickBinder.bind(tvNickName) {
                ivHead.performClick()
            }
        }

        tvDate.text = data.dateByStatus

        // 昵称后状态
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // auditStatus 0 and 2 each get their own coloured, visible label. Any other value,
        // including 1, hides the label and sets empty text. Colours come from the application
        // context, while strings come from the top activity when one exists and from the app's
        // context wrapper otherwise.
        val statusStr = when (data.auditStatus) {
            0 -> {
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_00BBC4))
                tvStatus.setBackgroundResource(R.drawable.bg_tr8_lb2_1a00bbc4)
                tvStatus.visibility = View.VISIBLE
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_ugc_text55)
            }
            2 -> {
                tvStatus.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5))
                tvStatus.setBackgroundResource(R.drawable.bg_tr8_lb2_c5_6)
                tvStatus.visibility = View.VISIBLE
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_ugc_text61)
            }
            else -> {
                tvStatus.visibility = View.GONE
                ""
            }
        }
        tvStatus.text = statusStr

        // 文本内容
        val expandContent = holder.getView<ShowExpandTextView>(R.id.expandContent)
        val contentStr = data.content ?: ""
        // The truncation and expanded state are read from the entity and written back through the
        // two callbacks, so a row that is bound again after scrolling shows the same state.
        expandContent.bindContent(
            contentStr,
            data.cutOffText,
            data.contentExpand,
            cutAction = { data.cutOffText = it },
            expandAction = { data.contentExpand = it }
        )

        // 标签
        val rvLabel = holder.getView<RecyclerView>(R.id.rvLabel)
        // Null and empty tag lists both hide the tag list.
        if (data.tags.isNullOrEmpty()) {
            rvLabel.visibility = View.GONE
        } else {
            rvLabel.visibility = View.VISIBLE

            // 初始化标签内容
            PostTagAdapter().apply {
                setList(data.tags)
                setOnItemClickListener(androidx.camera.core.processing.e(13, this, data))
                // A new adapter and FlexboxLayoutManager are created on every bind. Tags run left
                // to right and wrap onto new lines, aligned to the start.
                val layoutManager = FlexboxLayoutManager(this@PostListDataImpl.context)
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.alignItems = AlignItems.FLEX_START
                // 值变化时才重新布局
                layoutManager.justifyContent = JustifyContent.FLEX_START
                rvLabel.layoutManager = layoutManager
                rvLabel.adapter = this
            }
        }

        // 图片
        val rvImage = holder.getView<RecyclerView>(R.id.rvImage)
        // Only visibility depends on the image list. The adapter below is built and attached in
        // both cases and receives data.images even when it is null or empty.
        if (data.images.isNullOrEmpty()) {
            rvImage.visibility = View.GONE
        } else {
            rvImage.visibility = View.VISIBLE
        }

        // 初始化图片内容
        PostImageAdapter().apply {
            setList(data.images)
            setOnItemClickListener(androidx.camera.camera2.interop.f(12, this, data))
            // Three columns: for example, five images fill one full row and two cells of a second.
            val layoutManager = GridLayoutManager(this@PostListDataImpl.context, 3)
            rvImage.layoutManager = layoutManager
            rvImage.adapter = this
        }
    }

    /**
     * Runs setSampleData first, so the shared fields are bound before the action bar. A null
     * entity makes both methods return without binding anything.
     */
    fun setUIData(holder: BaseViewHolder, item: PostListViewModel.PostsMultiItem) {
        setSampleData(holder, item)

        val data = item.postEntity ?: return
        val ivMore = holder.getView<View>(R.id.ivMore)
        ViewClickBinder.bind(ivMore) {
            showMoreDialog(data)
        }

        // Share is visible only when auditStatus is exactly 1. For 0, 2 or any other value it is
        // gone.
        holder.setGone(R.id.ivShare, data.auditStatus != 1)
        val ivShare = holder.getView<View>(R.id.ivShare)
        ViewClickBinder.bind(ivShare) {
            EventReport.reportEventSimple("UGC_Share_Click")
            // Shown through the stored activity's fragment manager, which bindData must have set.
            PostShareDialog(data).showIfManagerReady(context.supportFragmentManager)
        }

        // Only for listType 2 do the like, comment and flower rows and the separator depend on
        // auditStatus. Other list types never change their visibility here.
        if (listType == 2) {
            if (data.auditStatus != 1) {
                holder.setGone(R.id.llyLike, true)
                holder.setGone(R.id.llyComment, true)
                holder.setGone(R.id.llyHug, true)
                holder.setGone(sg.bigo.ads.R.id.line, true)
            } else {
                holder.setGone(R.id.llyLike, false)
                holder.setGone(R.id.llyComment, false)
                holder.setGone(R.id.llyHug, false)
                holder.setGone(sg.bigo.ads.R.id.line, false)
            }
        }

        // 赞
        holder.setText(R.id.tvLike, PostEntity.convCount2Post(data.likeCount))
        val ivLike = holder.getView<AppCompatImageView>(R.id.ivLike)
        // hasLike 1 shows the filled icon. Any other value, including 0, shows the outline.
        if (data.hasLike == 1) {
            ivLike.setImageResource(R.drawable.svg_like2)
        } else {
            ivLike.setImageResource(R.drawable.svg_like_line2_t3)
        }
        val llyLike = holder.getView<View>(R.id.llyLike)
        ViewClickBinder.bind(llyLike) {
            EventReport.reportEventSimple("UGC_Like_Click")
            // The click only sends the Like event to the view model. Icon and count are not
            // changed here, so they update only when the row is bound again.
            commentViewModel.commentSubmitByPost(data, SubmitEventType.Like)
        }

        // 评论
        holder.setText(R.id.tvComment, PostEntity.convCount2Post(data.commentCount))
        val llyComment = holder.getView<View>(R.id.llyComment)
        ViewClickBinder.bind(llyComment) {
            EventReport.reportEventSimple("UGC_Comment_Click")
            // A null last argument opens the comment screen without a target comment, unlike the
            // hot-comment click below, which passes its commentId.
            CommentActivity.start(context, data.postId, data.authorId, null)
        }

        // 鲜花
        val ivHug = holder.getView<AppCompatImageView>(R.id.ivHug)
        // hasHug 1 shows the filled flower. Every other value shows the outline version.
        if (data.hasHug == 1) {
            ivHug.setImageResource(R.drawable.svg_flower_02)
        } else {
            ivHug.setImageResource(R.drawable.svg_flower_01_t3)
        }
        holder.setText(R.id.tvHug, PostEntity.convCount2Post(data.hugCount))
        val llyHug = holder.getView<View>(R.id.llyHug)
        ViewClickBinder.bind(llyHug) {
            EventReport.reportEventSimple("UGC_Flower_Click")
            // Same flow as the like button, with the Hug event.
            commentViewModel.commentSubmitByPost(data, SubmitEventType.Hug)
        }

        // 推荐评论
        if (data.hotComments.isNullOrEmpty()) {
            // Null or empty hot comments hide the whole recommendation block.
            holder.setGone(R.id.clRecommend, true)
        } else {
            holder.setGone(R.id.clRecommend, false)
            val ivCommentHead = holder.getView<HeaderImageView>(R.id.ivCommentHead)
            // The !! cannot fail after the emptiness check above. Only the first hot comment is
            // ever shown.
            val comment = data.hotComments!!.first()
            ViewClickBinder.bind(ivCommentHead) {
                // The comment's own anonymity flag decides here, independent of the post's.
                if (comment.isUserAnonymous) {
                    ToastUtils.showShort(
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Anonymous_User_Toast)
                    )
                } else {
                    UgcUserActivity.start(
                        context,
                        comment.userId
                    )
                }
            }

            val clRecommend = holder.getView<View>(R.id.clRecommend)
            ViewClickBinder.bind(clRecommend) {
                // Reads item.postEntity at click time rather than the captured data, so the click
                // uses whatever entity the item holds then. If that entity is null, nothing
                // happens.
                val postEntity = item.postEntity
                if (postEntity != null) {
                    CommentActivity.start(context, postEntity.postId, postEntity.authorId, comment.commentId)
                }
            }

            UGCUserRepository.loadAvatar(
                ivCommentHead,
                comment.userId,
                comment.userAvatar,
                comment.userName,
                comment.userType,
                anonymous = comment.isUserAnonymous
            )

            val expandContent = holder.getView<ShowExpandTextView>(R.id.expandComment)
            val contentStr = comment.content ?: ""
            // Truncation state is stored on the comment object, the same way as for the post text.
            expandContent.bindContent(
                contentStr,
                comment.cutOffText,
                comment.contentExpand,
                cutAction = { comment.cutOffText = it },
                expandAction = { comment.contentExpand = it }
            )
        }
    }

    /**
     * Shows the post's more menu, then dispatches the chosen UGCFun to a confirmation dialog, a
     * nested menu or a direct CommentModel request.
     */
    fun showMoreDialog(postEntity: PostEntity) {
        var nickName: String? = postEntity.authorNameByAnonymous
        // The viewer's own post gets only DeletePost. For another author's post, blockStatus 1
        // offers RBlack and other values offer Black, each with Report and ReportContent. An
        // anonymous post offers PostBlack and ReportContent. For example, someone else's
        // non-anonymous post with blockStatus 0 gives Black, Report and ReportContent.
        val funList: ArrayList<UGCFun> = if (postEntity.authorId == UserControl.getUserId()) {
            arrayListOf(UGCFun.DeletePost)
        } else if (postEntity.blockStatus == 1) {
            if (postEntity.isAnonymous != 1) {
                arrayListOf(UGCFun.RBlack, UGCFun.Report, UGCFun.ReportContent)
            } else {
                // For anonymous posts UGCFunDialog receives null instead of the author's display
                // name.
                nickName = null
                arrayListOf(UGCFun.PostBlack, UGCFun.ReportContent)
            }

        } else {
            if (postEntity.isAnonymous != 1) {
                arrayListOf(UGCFun.Black, UGCFun.Report, UGCFun.ReportContent)
            } else {
                nickName = null
                arrayListOf(UGCFun.PostBlack, UGCFun.ReportContent)
            }

        }
        val dialog = UGCFunDialog(funList, nickName) {
            // One ReportData is built per choice from the author and post ids plus fixed values
            // for the other fields. Every branch that reports or deletes reuses it.
            val data = ReportData(
                postEntity.authorId,
                postEntity.authorName,
                0L,
                -1,
                -1,
                postEntity.postId,
                false,
                -1,
                postEntity.isAnonymous
            )
            when (it) {
                UGCFun.DeletePost -> {
                    val tipsDialog = CommonTipsDialog(
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_ugc_text40),
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_ugc_text60)
                    )
                    tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Delete)) {
                        // Deletion runs only on confirm. The cancel action is empty.
                        commentViewModel.requestUGCDelete(data, ContentType.Post)
                    }
                    tipsDialog.setCancel((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cancel)) {
                    }
                    tipsDialog.showIfNotAdded(context.supportFragmentManager)
                }

                UGCFun.RBlack -> {
                    // RBlack is sent at once, without the confirmation step that Black and
                    // PostBlack ask for.
                    commentViewModel.requestUGCReport(data, UGCReportType.R_BLACK, null)
                }

                UGCFun.PostBlack -> {
                    val tipsDialog = CommonTipsDialog(
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text16),
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_post_black_tip)
                    )
                    tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text6)) {
                        // PostBlack goes through commentSubmitByPost with the entity itself rather
                        // than requestUGCReport with ReportData.
                        commentViewModel.commentSubmitByPost(postEntity, SubmitEventType.Black)
                    }
                    tipsDialog.setCancel((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cancel)) {
                    }
                    tipsDialog.showIfNotAdded(context.supportFragmentManager)
                }

                UGCFun.Black -> {
                    val tipsDialog = CommonTipsDialog(
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text16),
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_ugc_text19)
                    )
                    tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text6)) {
                        commentViewModel.requestUGCReport(data, UGCReportType.BLACK, null)
                    }
                    tipsDialog.setCancel((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cancel)) {
                    }
                    tipsDialog.showIfNotAdded(context.supportFragmentManager)
                }

                UGCFun.Report -> {
                    // Report opens a second menu limited to nickname and avatar reports. Its else
                    // branch does nothing, because the list holds no other values.
                    val list = arrayListOf(UGCFun.ReportNick, UGCFun.ReportHeader)
                    val dialog = UGCFunDialog(list, null) {
                        when (it) {
                            UGCFun.ReportNick -> {
                                val tipsDialog = CommonTipsDialog(
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text19),
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text18)
                                )
                                tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Comfirm)) {
                                    commentViewModel.requestUGCReport(data, UGCReportType.REPORT_NICK, null)
                                }
                                // These report confirmations set no cancel action.
                                tipsDialog.showIfNotAdded(context.supportFragmentManager)
                            }

                            UGCFun.ReportHeader -> {
                                val tipsDialog = CommonTipsDialog(
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text19),
                                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text18)
                                )
                                tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Comfirm)) {
                                    commentViewModel.requestUGCReport(data, UGCReportType.REPORT_HEADER, null)
                                }
                                tipsDialog.showIfNotAdded(context.supportFragmentManager)
                            }

                            else -> {

                            }
                        }
                    }
                    dialog.showSafely(context.supportFragmentManager)
                }

                else -> {
                    // ReportContent, and any value not matched above, opens the violation picker.
                    // After the tips dialog is confirmed, a content report for this post id is
                    // sent.
                    val dialog = UGCViolationDialog(false) {
                        val tipsDialog = CommonTipsDialog(
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text19),
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text18)
                        )
                        tipsDialog.setConfirm((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Comfirm)) {
                            commentViewModel.requestUGCContentReport(ContentType.Post, it, null, postId = data.postId)
                        }
                        tipsDialog.showIfNotAdded(context.supportFragmentManager)
                    }
                    dialog.showSafely(context.supportFragmentManager)
                }
            }
        }
        // The top menu is shown only after its callback is built. Every nested dialog also goes
        // through the stored activity's fragment manager.
        dialog.showSafely(context.supportFragmentManager)
    }
}
