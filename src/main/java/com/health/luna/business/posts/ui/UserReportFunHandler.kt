/*
 * Acts on the menu choice made on another user's UGC page, sending report or block requests
 * through the activity's userModel. Reverse block is sent at once with the activity's userId.
 * Block waits for confirmation in a tips dialog. Report opens a bottom dialog whose two choices
 * each send their request and then show an acknowledgement. Dialogs are shown on the activity's
 * supportFragmentManager, and choices outside these cases do nothing.
 */
package com.health.luna.business.posts.ui

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.comment.UGCFunDialog
import com.health.luna.network.entity.resp.UGCUserInfo
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.CommonTipsDialog

class UserReportFunHandler(private val activity: UgcUserActivity, val info: UGCUserInfo) : (UGCFun) -> Unit {
    override fun invoke(fun_: UGCFun) {
        with(activity) {
            when (fun_) {
                UGCFun.RBlack -> {
                    // No dialog here: the request goes out on the first tap, using the activity's
                    // userId rather than info.userId.
                    userModel.requestUGCReport(userId, UGCReportType.R_BLACK)
                }
                UGCFun.Black -> {
                    val filter = CommonTipsDialog(
                        resources.getString(R.string.App_Video_text16),
                        resources.getString(R.string.App_ugc_text19)
                    )
                    // The block request is sent only from the confirm action; the cancel action is
                    // empty, so cancelling sends nothing.
                    filter.setConfirm(resources.getString(R.string.App_Video_text6)) {
                        userModel.requestUGCReport(info.userId, UGCReportType.BLACK)
                    }
                    filter.setCancel(resources.getString(R.string.App_Cancel)) {
                    }
                    filter.showIfNotAdded(supportFragmentManager)
                }
                UGCFun.Report -> {
                    val infoReport: BaseBottomDialogFragment = UGCFunDialog(
                        arrayListOf(
                            UGCFun.ReportNick,
                            UGCFun.ReportHeader
                        ),
                        null
                    ) {
                        // The request is sent before the acknowledgement dialog appears, so it
                        // does not wait for any further user action.
                        when (it) {
                            UGCFun.ReportNick -> {
                                userModel.requestUGCReport(info.userId, UGCReportType.REPORT_NICK)
                                val filter = CommonTipsDialog(
                                    resources.getString(R.string.App_Video_text19),
                                    resources.getString(R.string.App_Video_text18)
                                )
                                // Confirm does nothing extra, since the report is already sent.
                                filter.setConfirm(resources.getString(R.string.App_Comfirm)) {
                                }
                                filter.showIfNotAdded(supportFragmentManager)
                            }
                            UGCFun.ReportHeader -> {
                                userModel.requestUGCReport(info.userId, UGCReportType.REPORT_HEADER)
                                val filter = CommonTipsDialog(
                                    resources.getString(R.string.App_Video_text19),
                                    resources.getString(R.string.App_Video_text18)
                                )
                                filter.setConfirm(resources.getString(R.string.App_Comfirm)) {
                                }
                                filter.showIfNotAdded(supportFragmentManager)
                            }
                            else -> {
                            }
                        }
                    }
                    // Both report choices are handled inside the dialog callback, so this handler
                    // returns right after showing it.
                    infoReport.showSafely(supportFragmentManager)
                }
                else -> {
                }
            }
        }
    }
}
