/*
 * Handles the result of a permission request made from a ReportMonthFragment. A denial reports the
 * result and stores the never-ask-again flag. A grant starts sound recording for the current sleep
 * entity, reports the result and posts a PermissionGrantedEvent through the application-scope view
 * model, so observers outside this fragment can react.
 */
package app.observer

import app.event.PermissionGrantedEvent
import app.settings2.AppSettings
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.sleep.record.SoundRecordManager
import com.health.luna.business.sleep.report.ReportMonthFragment
import com.health.luna.track.custom.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

class ReportMonthPermissionCallback(
    private val fragment: ReportMonthFragment
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
        super.onDenied(permissions, neverAskAgain)
        // requireContext throws if the fragment is no longer attached when the result arrives.
        PermissionReportHelper.uploadPermission(fragment.requireContext(), true)
        // The flag is passed through unchanged from this denial.
        AppSettings.setStepPermissionNeverDenied(neverAskAgain)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Recording is requested before the event is posted, so handlers of the event run after
        // recording has been asked to start.
        SoundRecordManager.startRecord(AppSettings.sleepCurEntityId)
        PermissionReportHelper.uploadPermission(fragment.requireContext(), true)
        // Post the event on the application-wide event bus, keyed by its class name
        val event = PermissionGrantedEvent()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(event, PermissionGrantedEvent::class.java.name)
    }
}
