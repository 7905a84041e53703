/*
 * Handles the option picked from a comment's action menu in the reply dialog, as a function object
 * that takes the chosen UGCFun. Black calls the dialog's shared dealBlack helper. DeleteComment
 * asks for confirmation first. Other opens a text input dialog. Report opens a smaller menu with
 * two options, and ReportContent opens a violation picker. Each report request goes through
 * replyDialog.commentModel using the fields of data. A single-button tips dialog follows each
 * request as an acknowledgement. UGCFun values without a branch do nothing.
 */
package com.health.luna.business.posts.ui.comment

import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.model.ViolationType
import com.health.luna.network.UserControl
import com.health.luna.ui.dialog.CommonTipsDialog

/**
 * Holds the reply dialog and the report target. It reads resources, fragment managers and
 * commentModel from the dialog, so the dialog must still be attached when invoke runs.
 */
class DealUserReportAction constructor(
    private val replyDialog: UGCCommentReplyDialog,
    private val data: ReportData
) : (UGCFun) -> Unit {
    override fun invoke(ugcFun: UGCFun) {
        when (ugcFun) {
            UGCFun.Black -> {
                UGCCommentReplyDialog.dealBlack(replyDialog, data)
            }
            UGCFun.DeleteComment -> {

                // Deleting asks for confirmation first. This dialog uses the activity's
                // supportFragmentManager, so replyDialog.context must be an AppCompatActivity or the
                // cast throws. The other branches use parentFragmentManager.
                CommonTipsDialog(
                    replyDialog.resources.getString(R.string.App_ugc_text40),
                    replyDialog.resources.getString(R.string.App_ugc_text41)
                ).apply {
                    // The confirm button hands deletion to DealDelCommentAction with the same
                    // dialog and data. Cancel uses DealDelCommentNoOp.
                    setConfirm(replyDialog.resources.getString(R.string.App_Delete), DealDelCommentAction(replyDialog, data))
                    setCancel(replyDialog.resources.getString(R.string.App_Cancel), DealDelCommentNoOp)
                }.showIfNotAdded((replyDialog.context as AppCompatActivity).supportFragmentManager)

            }
            UGCFun.Other -> {
                // The text typed in the input dialog reaches DealOtherReportCallback, which
                // carries the dialog and data forward.
                UGCReportInputDialog(DealOtherReportCallback(replyDialog, data)).showSafely(replyDialog.parentFragmentManager)
            }
            UGCFun.Report -> {
                // The second menu offers only ReportNick and ReportHeader. The callback's else
                // branch ignores any other value.
                UGCFunDialog(
                    arrayListOf(
                        UGCFun.ReportNick,
                        UGCFun.ReportHeader
                    ),
                    null,
                ) { funValue ->
                    when (funValue) {
                        UGCFun.ReportNick -> {
                            // The acknowledgement is shown right after this call returns. Nothing
                            // here checks the result of the request.
                            replyDialog.commentModel.requestUGCReport(
                                data,
                                UGCReportType.REPORT_NICK,
                                null
                            )
                            CommonTipsDialog(replyDialog.resources.getString(R.string.App_Video_text19), replyDialog.resources.getString(R.string.App_Video_text18)).apply {
                                // The confirm lambda is empty, so pressing the button runs no
                                // extra code of its own.
                                setConfirm(replyDialog.resources.getString(R.string.App_Comfirm)) {
                                }
                            }.showIfNotAdded(replyDialog.parentFragmentManager)
                        }
                        UGCFun.ReportHeader -> {
                            replyDialog.commentModel.requestUGCReport(
                                data,
                                UGCReportType.REPORT_HEADER,
                                null
                            )

                            CommonTipsDialog(replyDialog.resources.getString(R.string.App_Video_text19), replyDialog.resources.getString(R.string.App_Video_text18)).apply {
                                setConfirm(replyDialog.resources.getString(R.string.App_Comfirm)) {

                                }
                            }.showIfNotAdded(replyDialog.parentFragmentManager)

                        }
                        else -> {}
                    }
                }.showSafely(replyDialog.parentFragmentManager)
            }
            UGCFun.ReportContent -> {
                // The flag passed in is true when the comment's author is not the current user. A
                // Hidden choice is treated like Black and routed to dealBlack, and no content
                // report is sent.
                UGCViolationDialog(data.userId != UserControl.getUserId()){
                    if (it == ViolationType.Hidden) {
                        UGCCommentReplyDialog.dealBlack(replyDialog, data)
                    } else {
                        // The report is sent as a Comment, identified by data.commentId, with the
                        // author's userId attached.
                        replyDialog.commentModel.requestUGCContentReport(
                            ContentType.Comment,
                            it,
                            data.commentId,
                            userId = data.userId
                        )
                        CommonTipsDialog(replyDialog.resources.getString(R.string.App_Video_text19), replyDialog.resources.getString(R.string.App_Video_text18)).apply {
                            setConfirm(replyDialog.resources.getString(R.string.App_Comfirm)) {
                            }
                        }.showIfNotAdded(replyDialog.parentFragmentManager)
                    }
                }.showSafely(replyDialog.parentFragmentManager)
            }
            else -> {}
        }

    }


}
