/*
 * Applies a loaded page of replies to the dialog. It updates the load-more flag and the parent's
 * child count, then shows the reply count in the header, or a text string when the count is zero
 * or less. A refresh replaces the list and may open a reply to the targeted comment; any other
 * page is appended.
 */
package com.health.luna.business.posts.ui.comment

import android.annotation.SuppressLint
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.viewmodel.CommentModel

@SuppressLint("SetTextI18n")
class InitDataPageAction constructor(
    private val dialog: UGCCommentReplyDialog
) : (CommentModel.CommentPageData) -> Unit {
    override fun invoke(page: CommentModel.CommentPageData) {
        dialog.canLoadMore = page.hasMore
        dialog.parentComment.apply {
            childCommentCount = page.count
        }
        val replyCount = UGCCommentReplyDialog.getReplyCount(dialog)
        dialog.headerBinding.value.icCommentFirst.tvComment.text = if (replyCount <= 0) {
            dialog.resources.getString(R.string.App_ugc_text6)
        } else {
            "$replyCount"
        }

        dialog.commentAdapter.apply {
            if (page.isRefresh) {
                setList(page.commentItemDataList)
                // The parent comment is checked first. If it matches, return@let skips the search
                // through the page.
                dialog.targetReplyId?.let { targetId ->
                    dialog.parentComment.apply {
                        if (commentId == targetId) {
                            UGCCommentReplyDialog.dealComment(dialog, this)
                            return@let
                        }
                    }
                    // There is no break here, so every item in the page whose commentId matches
                    // triggers dealComment.
                    page.commentItemDataList.forEach {
                        if (targetId == it.ugcComment?.commentId) {
                            UGCCommentReplyDialog.dealComment(dialog, it.ugcComment)
                        }
                    }

                }
            } else {
                // Pages loaded later are appended, and they are never searched for the target
                // reply.
                addData(page.commentItemDataList)
            }
        }

    }
}
