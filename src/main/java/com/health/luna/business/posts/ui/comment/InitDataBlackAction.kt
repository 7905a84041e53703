/*
 * Reacts to the outcome of a block request. It acts only on BLACK results that carry non-null
 * ReportData. When a child comment was blocked, it rebuilds the parent comment's reply preview
 * from the adapter's current list and lowers the reply count by one. When the blocked item was the
 * parent itself, it closes the dialog and marks the result.
 */
package com.health.luna.business.posts.ui.comment

import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.network.entity.resp.Replies
import com.health.luna.network.entity.resp.UGCRepliesComment

class InitDataBlackAction constructor(
    private val dialog: UGCCommentReplyDialog
) : (Pair<UGCReportType, ReportData?>) -> Unit {
    override fun invoke(it: Pair<UGCReportType, ReportData?>) {
        if (it.first == UGCReportType.BLACK) {
            it.second?.let { item ->
                if (item.isChildComment) {
                    // This runs before the adapter's data is copied, so the preview built below
                    // reflects whatever this call changes.
                    dialog.commentAdapter.updateChildPosition(item.childPosition)
                    val repliesList = arrayListOf<UGCRepliesComment>()
                    // Items with a null ugcComment are skipped, but the size check still runs on
                    // every pass. With 8 usable comments, the loop stops once the fifth one is
                    // added.
                    for (comItem in dialog.commentAdapter.data) {
                        if (comItem.ugcComment != null) {
                            repliesList.add(
                                UGCRepliesComment(
                                    comItem.ugcComment.commentId,
                                    comItem.ugcComment.content,
                                    comItem.ugcComment.publishTime,
                                    comItem.ugcComment.userStatus,
                                    comItem.ugcComment.afterDays,
                                    comItem.ugcComment.likeCount,
                                    comItem.ugcComment.postUserId,
                                    comItem.ugcComment.isPostAnonymous,
                                    comItem.ugcComment.simplePost,
                                    comItem.ugcComment.replyUserId,
                                    comItem.ugcComment.replyUserName,
                                    comItem.ugcComment.replyUserType,
                                    comItem.ugcComment.userAvatar,
                                    comItem.ugcComment.userId,
                                    comItem.ugcComment.userName,
                                    comItem.ugcComment.userType,
                                    comItem.ugcComment.hasLike
                                )
                            )
                        }
                        if (repliesList.size >= 5) {
                            break
                        }
                    }
                    // One less than the dialog's current reply count. For example, 7 becomes 6,
                    // and a count of 0 gives -1.
                    val rpCount = UGCCommentReplyDialog.getReplyCount(dialog) - 1
                    dialog.parentComment.apply {
                        // The paging token is kept from the previous replies. It is null if the
                        // parent had none.
                        replies = Replies(
                            repliesList,
                            replies?.token,
                            rpCount
                        )
                    }
                } else {
                    // The flag is set before dismiss() so the value is already in place when
                    // dismissal runs.
                    dialog.dismissResult = true
                    dialog.dismiss()
                }

            }
        }
    }
}
