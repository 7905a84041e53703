/*
 * Click handler that builds a ReportData from the dialog's parent comment and topicId, then passes
 * it to UGCCommentReplyDialog.dealUserReport.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View
import com.health.luna.business.posts.model.ReportData

class UserReportClick(private val dialog: UGCCommentReplyDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val userComment = dialog.parentComment
        // The last argument is the dialog's reply count plus one, so 4 replies gives 5. The
        // literal values 0, -1 and false are passed on unchanged.
        UGCCommentReplyDialog.dealUserReport(
            dialog,
            ReportData(
                userComment.userId,
                userComment.userName,
                userComment.commentId,
                0,
                -1,
                dialog.topicId,
                false,
                UGCCommentReplyDialog.getReplyCount(dialog) + 1
            )
        )
    }
}
