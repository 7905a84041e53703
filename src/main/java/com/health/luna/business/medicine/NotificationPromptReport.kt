/*
 * Singleton callable whose only job is to report the notification-permission dialog open click
 * event.
 */
package com.health.luna.business.medicine

import com.health.luna.track.EventReport

internal object NotificationPromptReport : () -> Unit {
    override fun invoke() {
        EventReport.reportEventSimple(
            "MedicineList_NoticePermissionDialoge_Open_Click"
        )
    }
}
