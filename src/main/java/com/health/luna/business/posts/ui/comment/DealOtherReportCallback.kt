/*
 * Files an OTHER-type report with the user's free-text reason through the dialog's model. A toast
 * is shown right after the call, without checking any result.
 */
package com.health.luna.business.posts.ui.comment

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.UGCReportType

class DealOtherReportCallback(
    private val dialog: UGCCommentReplyDialog,
    private val data: ReportData
) : (String) -> Unit {
    override fun invoke(reason: String) {
        dialog.commentModel.requestUGCReport(
            data,
            UGCReportType.OTHER, reason
        )
        ToastUtils.showShort(dialog.resources.getString(R.string.App_Video_text23))
    }
}
