/*
 * Handles the result of a notification permission request from the sleep page: a grant reports the
 * opening and runs grantCallback, while a denial stores the never-ask-again flag and shows a guide
 * dialog.
 */
package com.health.luna.business.sleep

import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.track.EventReport
import com.hjq.permissions.OnPermissionCallback
import notify.NotificationSettingsHelper

class AlarmPermissionCallback(
    private val fragment: HomeSleepFragment,
    private val grantCallback: () -> Unit
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        NotificationSettingsHelper.setNeverAskAgain(never)
        fragment.run {
            requireActivity()?.let {
                STNoticeGuideDialog {
                    // After a denial, grantCallback runs only when the guide dialog reports true.
                    if (it) {
                        grantCallback()
                    }
                }.showSafely(requireActivity().supportFragmentManager)
            }
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        EventReport.reportNotifyOpen()
        grantCallback()
    }
}
