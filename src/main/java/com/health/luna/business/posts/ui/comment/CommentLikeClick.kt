/*
 * Click handler that captures the dialog's parent comment on the calling thread, then passes it to
 * dealCommentLike inside an IO coroutine bound to the dialog's lifecycle.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentLikeClick(private val dialog: UGCCommentReplyDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val userComment = dialog.parentComment
        // The coroutine belongs to the dialog's lifecycleScope, so it is cancelled along with the
        // dialog.
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            dealCommentLike(userComment, false, dialog, 0)
        }
    }
}
