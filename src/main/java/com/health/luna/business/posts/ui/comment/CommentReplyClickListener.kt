/*
 * Routes taps on child views of a comment-reply row to an action chosen by view id. Every branch
 * reads the row's ugcComment and does nothing when it is null. The more button opens a report, the
 * name and the avatar open the author's profile or show a toast for anonymous authors, the comment
 * body goes to the dialog's comment handling, and the like area sends a like off the main thread.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.CustomApp
import com.health.luna.business.posts.model.ReportData
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.posts.ui.adapter.CommentReplyAdapter

import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.activity.ActivityStackManager
import kotlinx.coroutines.Dispatchers

class CommentReplyClickListener(val adapter: CommentReplyAdapter, val dialog: UGCCommentReplyDialog) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        if (id == R.id.ivMore) {
            // The position indexes this.adapter, not the adapter argument. This listener therefore
            // has to be registered on that same adapter, or it reads the wrong row.
            this.adapter.data[position].ugcComment?.also {
                UGCCommentReplyDialog.dealUserReport(dialog, ReportData(it.userId, it.userName, it.commentId, -1, position, dialog.topicId, true, 1))
            }

        } else if (id == R.id.tvName) {
            this.adapter.data[position].ugcComment?.also {
                val context = this.adapter.context
                if (it.isUserAnonymous) {
                    // Anonymous users have no profile page to open
                    val toastContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(toastContext.getString(R.string.App_Anonymous_User_Toast))
                } else {
                    UgcUserActivity.start(context, it.userId)
                }
            }

        } else if (id == R.id.clFirst) {
            this.adapter.data[position].ugcComment?.also {
                UGCCommentReplyDialog.dealComment(dialog, it)
            }

        } else if (id == R.id.ivHeader) {
            this.adapter.data[position].ugcComment?.also {
                val context = this.adapter.context
                if (it.isUserAnonymous) {
                    val toastContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(toastContext.getString(R.string.App_Anonymous_User_Toast))
                } else {
                    UgcUserActivity.start(context, it.userId)
                }
            }

        } else if (id == R.id.llLike) {
            this.adapter.data[position].ugcComment?.also {
                // The coroutine runs in the dialog's lifecycleScope, so it is cancelled if the
                // dialog is destroyed first. dealCommentLike receives the row position along with
                // true.
                dialog.lifecycleScope.launch(Dispatchers.IO) {
                    dealCommentLike(it, true, dialog, position)
                }
            }

        }
    }

}
