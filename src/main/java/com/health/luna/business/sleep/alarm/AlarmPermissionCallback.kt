/*
 * Handles the result of the notification permission request made in checkAlarmPermission. A grant
 * reports the event and runs the callback at once. A denial passes the never-ask flag to
 * NotificationSettingsHelper and shows the guide dialog, whose PermissionDeniedAction runs the
 * callback only when it reports a grant.
 */
package com.health.luna.business.sleep.alarm

import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.track.EventReport
import com.hjq.permissions.OnPermissionCallback
import notify.NotificationSettingsHelper

class AlarmPermissionCallback(
    private val activity: FullClockAlarmNoNewsActivity,
    private val callback: () -> Unit
) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        NotificationSettingsHelper.setNeverAskAgain(doNotAskAgain)
        STNoticeGuideDialog(PermissionDeniedAction(callback))
            .showSafely(activity.supportFragmentManager)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        EventReport.reportNotifyOpen()
        callback()
    }
}
