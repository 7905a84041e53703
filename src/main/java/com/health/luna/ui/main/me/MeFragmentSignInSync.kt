package com.health.luna.ui.main.me

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.network.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MeFragmentSignInSync {

    // Logs in with the Google account data, then refreshes the screen on the main thread.
    suspend fun signInSync(
        fragment: MeFragment,
        idToken: String?,
        displayName: String?,
        email: String?,
        photoUrl: String?,
        accountId: String?
    ) {
        // Null token, account id and name become empty strings; email and photo URL may pass
        // through as null.
        val success = UserControl.loginWithGoogle(
            idToken ?: "",
            accountId ?: "",
            displayName ?: "",
            email,
            photoUrl
        )
        if (success) {
            withContext(Dispatchers.Main) {
                fragment.refreshUserInfo()
                if (fragment.syncOnSignIn) {
                    // Cleared before startSync, so one login starts at most one sync.
                    fragment.syncOnSignIn = false
                    fragment.startSync(false)
                }
            }
        } else {
            // Runs on the caller's dispatcher, not switched to Main.
            ToastUtils.showShort(R.string.Login_Fail)
        }
    }
}
