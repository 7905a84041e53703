/*
 * Toggles a like on a comment through the repository, then mirrors the change locally only when
 * the request returns true. The function is suspend, so it must be called from a coroutine. The
 * request runs in the caller's context, while state and view updates run on the main thread.
 */
package com.health.luna.business.posts.ui.comment

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.UGCCommentRepository
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.OPType
import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.network.entity.resp.UGCComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dealCommentLike(
    comment: UGCComment,
    isLike: Boolean,
    dialog: UGCCommentReplyDialog,
    position: Int
) {
    // The operation follows the current state: hasLike 1 sends Cancel and any other value sends
    // Setting.
    if (UGCCommentRepository.requestUGCSubmit(
            ContentType.Comment,
            SubmitEventType.Like,
            if (comment.hasLike == 1) OPType.Cancel else OPType.Setting,
            comment.userId,
            comment.commentId
        )
    ) {
        withContext(Dispatchers.Main) {
            if (comment.hasLike == 1) {
                comment.hasLike = 0
                comment.likeCount = comment.likeCount - 1
                // Clamped so that unliking at 0 stays at 0 instead of going to -1.
                if (comment.likeCount < 0) comment.likeCount = 0
            } else {
                comment.hasLike = 1
                comment.likeCount = comment.likeCount + 1
            }
            // When isLike is true, the comment is a list row. Its position shifts by one when a
            // header is present, so position 2 refreshes item 3.
            if (isLike) {
                dialog.commentAdapter.notifyItemChanged(position + if (dialog.commentAdapter.hasHeaderLayout()) 1 else 0)
            } else {
                // A count of zero or less shows a fixed string instead of the number.
                dialog.headerBinding.value.icCommentFirst.tvLike.text =
                    if (comment.likeCount <= 0) dialog.resources.getString(R.string.App_ugc_text7) else comment.likeCount.toString()
                if (dialog.parentComment.hasLike == 1) {
                    dialog.headerBinding.value.icCommentFirst.ivLike.setImageResource(R.drawable.svg_like2)
                } else {
                    dialog.headerBinding.value.icCommentFirst.ivLike.setImageResource(R.drawable.svg_like_line2_t3)
                }
            }
        }
    }
}
