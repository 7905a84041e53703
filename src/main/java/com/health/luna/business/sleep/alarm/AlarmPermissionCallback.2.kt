package com.health.luna.business.sleep.alarm

import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.track.EventReport
import com.hjq.permissions.OnPermissionCallback
import notify.NotificationHelper2

private class AlarmPermissionCallback(
    private val onGrantedAction: () -> Unit,
    private val activity: SleepClockSettingActivity,
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        // Stores the never-ask-again flag from this denial.
        NotificationHelper2.neverAskAgain = never
        // A denial can still reach onGrantedAction if the user opens the setting from this guide
        // dialog.
        STNoticeGuideDialog { isOpen ->
            if (isOpen) onGrantedAction()
        }.showSafely(activity.supportFragmentManager)
    }

    /**
     * Runs even when only some permissions were granted, because the all flag is ignored.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        EventReport.reportNotifyOpen()
        onGrantedAction()
    }
}
