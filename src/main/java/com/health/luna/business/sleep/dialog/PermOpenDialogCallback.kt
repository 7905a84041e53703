/*
 * Handles the result of a permission request launched from a PermOpenOperationDialog. A denial
 * reports a rejection event and saves the do-not-ask-again flag in AppSettings. A grant runs the
 * dialog's permission action, reports an opened event and closes the dialog. Both paths tag the
 * event with the dialog's openFrom and add a Style field only when openStyle is non-null.
 */
package com.health.luna.business.sleep.dialog

import app.settings2.AppSettings
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

class PermOpenDialogCallback(private val dialog: PermOpenOperationDialog) : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        dialog.context?.let { PermissionReportHelper.uploadPermission(it, true) }

        val from = dialog.openFrom
        val style = dialog.openStyle
        if (style == null) {
            EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected", Pair("from", from.agentStr))
        } else {
            EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected", Pair("from", from.agentStr), Pair("Style", style.typeStr))
        }
        AppSettings.apply { setStepPermissionNeverDenied(doNotAskAgain) }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        dialog.getPermissionAction.invoke()
        // Cleared before dismiss() below, so the flag is already false when the dialog closes
        // after a grant.
        dialog.reportOnDismiss = false

        dialog.context?.let { PermissionReportHelper.uploadPermission(it, true) }

        val from = dialog.openFrom
        val style = dialog.openStyle
        if (style == null) {
            EventReport.reportEventPairs("Dialog_Permission_Guide_Opened", Pair("from", from.agentStr))
        } else {
            EventReport.reportEventPairs("Dialog_Permission_Guide_Opened", Pair("from", from.agentStr), Pair("Style", style.typeStr))
        }
        dialog.dismiss()
    }

}
