/*
 * Sends an analytics event when the reminder is opened, and ignores switch changes.
 */
package com.health.luna.business.water.ui

import com.health.luna.track.EventReport
import reminder.ReminderChangeListener

class ReminderListener : ReminderChangeListener {

    override fun onSwitchChanged(enabled: Boolean) {
    }

    override fun onOpenReminder() {
        EventReport.reportEventSimple("Water_Home_OpenReminder_Click")
    }

}
