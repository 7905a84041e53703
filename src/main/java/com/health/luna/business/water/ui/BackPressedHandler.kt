/*
 * Decides how the water report screen exits on back press. With reminders enabled it first shows
 * the water reminder time dialog and finishes only from that dialog's callback; otherwise it
 * finishes at once. On either path, a screen opened from HOME posts a calendar event before
 * finishing.
 */
package com.health.luna.business.water.ui

import androidx.activity.OnBackPressedCallback
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.event.CalendarEvent
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.calendar.widget.CalendarHelper

class BackPressedHandler(
    private val source: WaterReportActivity.Source,
    private val activity: WaterReportActivity,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        // Kept as one lambda so both branches run the same exit steps.
        val finishAction = {
            if (source == WaterReportActivity.Source.HOME) {
                val homeEvent = CalendarEvent(2)
                CalendarHelper.postEvent(
                    CalendarEvent::class.java,
                    "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                    homeEvent
                )
            }
            activity.finish()
        }

        // Offer the reminder time dialog before leaving when reminders are enabled
        if (activity.reminderEnabled) {
            RemindTimeSetDialog.show(
                ReminderRepository.RemindType.water,
                activity
            ) {
                // The activity stays open until the dialog invokes this.
                finishAction()
            }
        } else {
            finishAction()
        }
    }

}
