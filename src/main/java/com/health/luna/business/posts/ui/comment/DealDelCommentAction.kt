/*
 * Passes a confirmed delete of the given report target to the dialog's model as a Comment
 * deletion.
 */
package com.health.luna.business.posts.ui.comment

import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData

class DealDelCommentAction(
    private val dialog: UGCCommentReplyDialog,
    private val data: ReportData
) : () -> Unit {
    override fun invoke() {
        dialog.commentModel.requestUGCDelete(data, ContentType.Comment)
    }
}
