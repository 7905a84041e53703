package com.health.luna.ui.main.me

import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.health.luna.business.BusinessRepository
import com.health.luna.network.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Logs the user out and, on success, signs out of the Google client as well.
class SyncGoalAction(private val fragment: MeFragment) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Read before logout runs, so lastGoal holds the goal as it was before logging out.
            fragment.lastGoal = BusinessRepository.getGoal()
            if (UserControl.logout()) {
                // Google sign-out and the screen refresh run on the main thread, and only when
                // logout returns true.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(fragment.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()
                    GoogleSignIn.getClient(fragment.requireContext(), options).signOut()
                    fragment.refreshUserInfo()
                    fragment.updateSyncTime()
                }
            }
        }
    }
}
