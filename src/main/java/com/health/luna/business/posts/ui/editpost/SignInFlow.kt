/*
 * Completes Google sign-in for the editor: the account data goes to UserControl.loginWithGoogle,
 * with a null token or id sent as an empty string.
 */
package com.health.luna.business.posts.ui.editpost

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.network.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditPostsActivity.signInWithGoogle(
    idToken: String?,
    travelId: String?,
    displayName: String?,
    email: String?,
    headImg: String?
) {
    val success = UserControl.loginWithGoogle(
        idToken ?: "",
        travelId ?: "",
        displayName,
        email,
        headImg,
    )
    // Success runs viewModel.syncData first. Failure shows a toast but still runs pendingAction,
    // so the post is published either way.
    if (success) {
        withContext(Dispatchers.Main) {
            viewModel.syncData()
            pendingAction?.invoke()
        }
    } else {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(R.string.Login_Fail)
            pendingAction?.invoke()
        }
    }
}
