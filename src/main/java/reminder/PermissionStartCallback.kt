package reminder

import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.hjq.permissions.OnPermissionPageCallback

/** Back from the notification settings page: the reminder follows what the user allowed there. */
class PermissionStartCallback(private val delegate: ReminderSwitchDelegate) : OnPermissionPageCallback {
    override fun onGranted() {
        delegate.switchView?.isChecked = true
        delegate.applyReminder(true)
        delegate.scheduleRefresh()
    }

    override fun onDenied() {
        delegate.switchView?.isChecked = false
        delegate.applyReminder(false)
    }
}
