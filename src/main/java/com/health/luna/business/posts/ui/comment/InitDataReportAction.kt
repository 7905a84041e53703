/*
 * Applies a finished report to the reply dialog, and a null ReportData does nothing. For a child
 * comment it updates the adapter and rebuilds the parent's reply preview from the first five
 * usable comments. It lowers the reply count by one and writes the new count into the header. For
 * any other comment it closes the dialog with dismissResult set. The child path matches
 * InitDataBlackAction, except that it also refreshes the header text.
 */
package com.health.luna.business.posts.ui.comment

import android.annotation.SuppressLint
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.ReportData
import com.health.luna.network.entity.resp.Replies
import com.health.luna.network.entity.resp.UGCRepliesComment

@SuppressLint("SetTextI18n")
class InitDataReportAction constructor(
    private val dialog: UGCCommentReplyDialog
) : (ReportData?) -> Unit {
    override fun invoke(it: ReportData?) {
        it?.apply {
            if (isChildComment) {
                // This runs before the adapter list is read, so the copied preview reflects the
                // updated adapter state.
                dialog.commentAdapter.updateChildPosition(childPosition)
                val repliesList = arrayListOf<UGCRepliesComment>()
                dialog.commentAdapter.apply {
                    val data = this.data
                    // Comments with a null ugcComment are skipped. The loop ends once five entries
                    // have been collected, even if more remain.
                    for (comItem in data) {
                        if (comItem.ugcComment !=null){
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
                }
                // For example, a reply count of 4 gives 3. A count of 0 gives -1, which the header
                // check below shows as text.
                val rpCount = UGCCommentReplyDialog.getReplyCount(dialog) - 1
                dialog.parentComment.apply {
                    // The existing paging token is carried over, and only the list and the count
                    // are replaced.
                    replies = Replies(
                        repliesList,
                        replies?.token,
                        rpCount
                    )
                }
                // A count of 0 or less shows the text string instead of a number. With rpCount of
                // 3, the header reads "3".
                dialog.headerBinding.value.icCommentFirst.tvComment.text =
                    if (rpCount <= 0) {
                        dialog.resources.getString(R.string.App_ugc_text6)
                    } else {
                        "$rpCount"
                    }
            } else {
                // The flag is set first, so it already holds when dismiss() runs.
                dialog.dismissResult = true
                dialog.dismiss()
            }
        }

    }
}
