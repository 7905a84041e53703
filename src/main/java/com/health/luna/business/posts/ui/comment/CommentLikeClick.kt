package com.health.luna.business.posts.ui.comment

import android.view.View

/**
 * Click handler that passes the dialog's parent comment to dealCommentLike.
 */
class CommentLikeClick(private val dialog: UGCCommentReplyDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        val userComment = dialog.parentComment
        dialog.dealCommentLike(userComment, false, 0)
    }
}
