/*
 * Handles the result of the sleep permission request. On grant, it shows the sleep start tip,
 * uploads the permission state and reports the guide as opened. On denial, it saves the "never"
 * flag, opens the permission guide screen and reports the rejection. Both events add a "Style"
 * pair only when style is not null.
 */
package home.listener

import com.health.luna.business.sleep.SleepPermissionGuideActivity
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.main.home.view.SleepRecordView
import com.hjq.permissions.OnPermissionCallback
import app.settings2.AppSettings

class SleepPermissionCallback(
    val view: SleepRecordView,
    val from: OpenFrom,
    val style: OpenStyle?
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The tip is shown before the upload and the event report.
        view.showSleepStartTip(from)
        PermissionReportHelper.uploadPermission(view.context, true)
        if (style == null) EventReport.reportEventPairs(
            "Dialog_Permission_Guide_Opened",
            "from" to from.agentStr
        ) else EventReport.reportEventPairs(
            "Dialog_Permission_Guide_Opened",
            "from" to from.agentStr,
            "Style" to style.typeStr
        )
    }
    override fun onDenied(denied: MutableList<String>, never: Boolean) {
        // The library's default denial handling runs before this class's own steps.
        super.onDenied(denied, never)
        PermissionReportHelper.uploadPermission(view.context, true)
        view.context.let { ctx ->
            AppSettings.setStepPermissionNeverDenied(never)
            SleepPermissionGuideActivity.ActivityLauncher.start(ctx, from, style)
        }
        // The same split as in onGranted: a null style sends only the "from" pair.
        if (style == null) {
            EventReport.reportEventPairs(
                "Dialog_Permission_Guide_Rejected",
                "from" to from.agentStr
            )
        } else {
            EventReport.reportEventPairs(
                "Dialog_Permission_Guide_Rejected",
                "from" to from.agentStr,
                "Style" to style.typeStr
            )
        }
    }

}
