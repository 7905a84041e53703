/*
 * Turns one chosen UGCFun action on a comment into a confirmed delete request; only DeleteComment
 * does anything, and every other value is ignored. For it, a CommonTipsDialog is shown, and only
 * its confirm button sends a ReportData through the fragment's commentModel. The position given at
 * construction goes into that ReportData. The fragment removes a list row when its delete result
 * arrives.
 */
package com.health.luna.business.posts.ui

import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.network.entity.resp.UGCUserComment
import com.health.luna.ui.dialog.CommonTipsDialog

/** 处理用户对Comment做的操作 */
class DealUserReportCallback(
    private val fragment: UserCommentFragment,
    private val comment: UGCUserComment,
    private val position: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val ugcFun = p1 as UGCFun

        when (ugcFun) {

            UGCFun.DeleteComment -> {
                val hintTitle = fragment.resources.getString(R.string.App_ugc_text40)
                val hintContent = fragment.resources.getString(R.string.App_ugc_text41)
                val dialog = CommonTipsDialog(hintTitle, hintContent)
                val positiveBtn = fragment.resources.getString(R.string.App_Delete)
                dialog.setConfirm(positiveBtn) {
                    //删除评论

                    val isLevel2 =comment.commentLevel == 2
                     // A level-2 reply counts as one deletion, while a top-level comment also
                     // takes its replies with it; for example, commentCount 3 gives 4.
                     val totalDeleteCount=if (isLevel2){
                            1
                        }else{
                           1+ comment.commentCount
                        }
                    // The null-safe call sends nothing if commentModel is still null.
                    fragment.commentModel?.requestUGCDelete(
                        ReportData(
                            comment.userId,
                            comment.nickname,
                            comment.commentId,
                            position,
                            0,
                            0L,
                            isLevel2,
                            totalDeleteCount
                        ),
                        ContentType.Comment
                    )

                }
                val negativeBtn = fragment.resources.getString(R.string.App_Cancel)
                // The cancel button does nothing beyond closing the dialog as CommonTipsDialog
                // handles it.
                dialog.setCancel(negativeBtn) {

                }
                // The cast needs the fragment's context to be an AppCompatActivity; a detached
                // fragment has a null context and the cast throws.
                dialog.showIfNotAdded((fragment.context as AppCompatActivity).supportFragmentManager)
            }

            else -> {}
        }
    }
}
