/*
 * Routes taps on child views of a comment list row to actions, chosen by the tapped view's id.
 * Each branch first reads the row's ugcComment from the typed CommentAdapter data at the tapped
 * position. Taps on the name or avatar open the author's profile, or show a toast if the comment
 * is anonymous. The other branches pass the comment to commentView or open a
 * UGCCommentReplyDialog. commentView also supplies topicId, targetId and lifecycleOwner, and
 * several branches use `!!` on topicId or targetId, so these must be set before the list can be
 * tapped.
 */
package com.health.luna.business.posts.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.CustomApp
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.posts.ui.adapter.CommentAdapter
import com.health.luna.business.posts.ui.comment.UGCCommentReplyDialog
import app.activity.ActivityStackManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rows are read through the constructor's CommentAdapter, not the BaseQuickAdapter parameter, so
 * that ugcComment can be reached without a cast.
 */
class CommentItemClickListener(private val adapter: CommentAdapter, private val commentView: CommentView, private val context: Context) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvName -> {
                // Rows without a ugcComment are ignored.
                val ugcComment = this.adapter.data[position].ugcComment ?: return
                if (ugcComment.isUserAnonymous) {
                    // If no activity is current, the toast text is read through the application
                    // instance.
                    val toastContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    ToastUtils.showShort(toastContext.getString(R.string.App_Anonymous_User_Toast))
                    return
                }
                UgcUserActivity.start(context, ugcComment.userId)
            }
            R.id.ivHeader -> {
                val ugcComment = this.adapter.data[position].ugcComment ?: return
                if (ugcComment.isUserAnonymous) {
                    val toastContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    ToastUtils.showShort(toastContext.getString(R.string.App_Anonymous_User_Toast))
                    return
                }
                UgcUserActivity.start(context, ugcComment.userId)
            }

            R.id.clFirst -> {
                // Here ugcComment may be null and is passed on unchanged. Nothing happens when
                // topicId is null.
                val ugcComment = this.adapter.data[position].ugcComment
                commentView.topicId?.let { topicId ->
                    commentView.toPicComment(ContentType.Comment, topicId, ugcComment)
                }

            }

            R.id.ivMore -> {
                // delCommentCount counts the comment together with its replies: 3 replies give 4,
                // and null replies give 1. childPosition -1 marks a top-level comment.
                this.adapter.data[position].ugcComment?.let { ugcComment ->
                    commentView.toReprot(ReportData(ugcComment.userId, ugcComment.userName, ugcComment.commentId,
                        position = position,
                        childPosition = -1,
                        commentView.topicId!!,
                        isChildComment = false,
                        delCommentCount = (ugcComment.replies?.count ?: 0) + 1))
                }
            }

            R.id.llComment -> {
                // This branch builds the same dialog as the llReplyAll branch below.
                val ugcComment = this.adapter.data[position].ugcComment
                if (ugcComment != null) {
                    // The cast throws if context is not an AppCompatActivity, and the `!!` calls
                    // throw if topicId or targetId is null.
                    UGCCommentReplyDialog(position, ugcComment, commentView.topicId!!, commentView.targetId!!, commentReplyCallback(this.adapter)).showSafely((context as AppCompatActivity).supportFragmentManager)
                }
            }

            R.id.llLike -> {
                val ugcComment = this.adapter.data[position].ugcComment ?: return
                // The coroutine runs on the IO dispatcher within the owner's lifecycleScope. If
                // lifecycleOwner is null, the tap does nothing.
                commentView.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    commentView.dealCommentLike(ugcComment, commentView, position)
                }
            }

            R.id.llReplyAll -> {
                val ugcComment = this.adapter.data[position].ugcComment
                if (ugcComment != null) {
                    UGCCommentReplyDialog(position, ugcComment, commentView.topicId!!, commentView.targetId!!, commentReplyCallback(this.adapter)).showSafely((context as AppCompatActivity).supportFragmentManager)
                }
            }
        }
    }
}
