/*
 * Handles the version update dialog's buttons. Confirm with updateType 1 starts an in-app update
 * check: a full-force response passes 1 and 1000087, and any other passes 0 and 1000086. Confirm
 * with updateType 2 opens the app store page for this app's own package. Any other type, and
 * cancel, do nothing. The activity must be an AppCompatActivity for types 1 and 2, or the cast
 * throws.
 */
package update.callbacks

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.utils.UpdateManagetUtil

class UpdateDialogListener(
    private val versionResp: VersionResp,
    private val activity: Activity
) : VersionUpdateActivity.VersionUpdateListener {

    override fun onConfirm() {
        val context = activity
        when (versionResp.updateType) {
            1 -> {
                if (versionResp.isFullForce()) {
                    UpdateManagetUtil(context as AppCompatActivity).checkUpdateInApp(
                        1, 1000087)
                } else {
                    UpdateManagetUtil(context as AppCompatActivity).checkUpdateInApp(
                        0, 1000086)
                }
            }

            2 -> {
                val mActivity = context as AppCompatActivity
                // The package name is read back from the package manager for this app's own
                // package.
                val packageName = try {
                    mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).packageName
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                UpdateManagetUtil(mActivity).openAppStorePage(context, packageName!!)
            }
        }
    }

    override fun onCancel() {
    }

}
