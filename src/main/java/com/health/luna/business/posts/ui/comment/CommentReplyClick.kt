/*
 * Click handler that ignores the clicked view and forwards the dialog and its parent comment to
 * UGCCommentReplyDialog.dealComment.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View

class CommentReplyClick(private val dialog: UGCCommentReplyDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        UGCCommentReplyDialog.dealComment(
            dialog,
            dialog.parentComment,
        )
    }
}
