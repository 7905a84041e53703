/*
 * Nickname click handler. An anonymous parent comment gets a toast; any other comment opens
 * UgcUserActivity for that comment's userId.
 */
package com.health.luna.business.posts.ui.comment

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.business.posts.ui.UgcUserActivity
import app.activity.ActivityStackManager

class HeaderNickClick(private val dialog: UGCCommentReplyDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        if (dialog.parentComment.isUserAnonymous) {
            // The current activity comes first; CustomApp's context wrapper is used only when the
            // stack manager returns null.
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            ToastUtils.showShort(context.getString(R.string.App_Anonymous_User_Toast))
        } else {
            // Starts the profile screen from the clicked view's own context.
            UgcUserActivity.start(v.context, dialog.parentComment.userId)
        }
    }
}
