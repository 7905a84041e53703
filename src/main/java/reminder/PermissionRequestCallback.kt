package reminder

import androidx.appcompat.widget.SwitchCompat
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.ui.dialog.CommonTipsDialog
import com.hjq.permissions.OnPermissionCallback
import notify.NotificationSettingsHelper

/**
 * The answer to the notification permission request of a reminder switch: granted turns the reminder on;
 * denied for good is remembered and shows the explanation dialog (tips), any other denial turns it off.
 */
class PermissionRequestCallback(
    private val switchView: SwitchCompat,
    private val delegate: ReminderSwitchDelegate,
    private val tips: () -> CommonTipsDialog?
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        switchView.isChecked = allGranted
        delegate.applyReminder(allGranted)
        if (allGranted) delegate.scheduleRefresh()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            NotificationSettingsHelper.setNeverAskAgain(true)
            tips()
        } else {
            switchView.isChecked = false
            delegate.applyReminder(false)
        }
    }
}
