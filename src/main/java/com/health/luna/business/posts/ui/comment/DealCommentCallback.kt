/*
 * Sends a typed reply to a comment and, on success, adds the new reply to the parent comment's
 * cached reply preview and to the list. The class is a (String) -> Unit, so it can be passed
 * wherever a text submitter is expected. The request and the list building run on the IO
 * dispatcher, and every view change happens inside withContext(Dispatchers.Main). On failure it
 * shows one of two toasts, chosen by the error code.
 */
package com.health.luna.business.posts.ui.comment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.model.CommentLevel
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.Replies
import com.health.luna.network.entity.resp.UGCComment
import com.health.luna.network.entity.resp.UGCRepliesComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog supplies topicId, parentComment, the adapter and the header. The answered comment's
 * commentId is passed twice, in both id slots of the request.
 */
class DealCommentCallback(
    private val dialog: UGCCommentReplyDialog,
    private val comment: UGCComment
) : (String) -> Unit {
    override fun invoke(content: String) {
        // The coroutine runs in the dialog's lifecycleScope, so it is cancelled when that
        // lifecycle ends.
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            val (errorCode, data) = UGCCommentRepository.requestUGCCommentSubmit(
                CommentLevel.CHILD,
                content,
                dialog.topicId,
                comment.commentId,
                comment.userId,
                comment.commentId
            )
            // Success needs both a zero error code and non-null data. Any other combination goes
            // to the toast branch.
            if (errorCode == 0 && data != null) {
                val commentData = UGCRepliesComment(
                    data.commentId,
                    data.content,
                    data.publishTime,
                    data.userStatus,
                    data.afterDays,
                    data.likeCount,
                    data.postUserId,
                    data.isPostAnonymous,
                    data.simplePost,
                    data.replyUserId,
                    data.replyUserName,
                    data.replyUserType,
                    data.userAvatar,
                    data.userId,
                    data.userName,
                    data.userType,
                    data.hasLike
                )

                // The count is read before the new reply is added, so a count of 3 is stored and
                // shown as 4.
                val replyNum = UGCCommentReplyDialog.getReplyCount(dialog) + 1
                val list = ArrayList<UGCRepliesComment>()
                // A null replies or a null list leaves the copy empty, so the new reply becomes
                // the only preview entry.
                dialog.parentComment.replies?.also { replies ->
                    replies.list?.let { list.addAll(it) }
                }
                // The new reply goes to index 0. For example, with five old replies the list holds
                // six and the trim below drops the last, oldest one.
                list.add(0, commentData)
                // The header only previews the newest five replies
                val l: MutableList<UGCRepliesComment>
                if (list.size > 5) {
                    l = list.subList(0, 5)
                }else {
                    l = list
                }
                // The existing token is kept; when replies was null, the token is null.
                dialog.parentComment.replies =
                    Replies(l, dialog.parentComment.replies?.token, replyNum)

                withContext(Dispatchers.Main) {
                    val adapter = dialog.commentAdapter
                    // addData shifts the new row past a header, so it lands just under it.
                    adapter.addData(0, CommentModel.CommentItemData(DataType.Data, data))
                    // The header shows the full replyNum, not the size of the trimmed preview.
                    dialog.headerBinding.value.icCommentFirst.tvComment.text = "$replyNum"
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Code 10007 gets its own message. Every other failure, including a zero code
                    // with null data, shows the second message.
                    if (errorCode == 10007) {
                        ToastUtils.showShort(dialog.resources.getString(R.string.App_ugc_text59))
                    } else {
                        ToastUtils.showShort(dialog.resources.getString(R.string.App_ugc_text64))
                    }
                }
            }
        }
    }
}
