/*
 * Handles Play in-app update install states: each state is logged, and status 11 makes the owner
 * unregister its listener and complete the update.
 */
package util

import com.health.luna.utils.LogUtil
import com.health.luna.utils.UpdateManagetUtil
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState

class InstallStateListener(
    val owner: UpdateManagetUtil,
    val appManager: AppUpdateManager
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        LogUtil.error("checkUpdate gp InstallStateUpdatedListener state -> $state")
        // Proceeds only when owner.isCheckedRecently() returns false; all other states are only
        // logged.
        if (state.installStatus() == 11  && !owner.isCheckedRecently()) {
            owner.installListener?.let { appManager.unregisterListener(it) }

            LogUtil.errorWithTag("checkUpdate gp downLoadedInstall ", "FloLog")
            owner.appUpdateManager?.completeUpdate()

        }
    }
}
