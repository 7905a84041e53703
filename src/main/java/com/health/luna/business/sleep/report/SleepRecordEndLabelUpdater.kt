/*
 * On each SleepRecordEndEvent, sets the label to one of two strings, chosen by
 * AppSettings.sleepMonitorRunning.
 */
package com.health.luna.business.sleep.report

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.event.SleepRecordEndEvent
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R

internal class SleepRecordEndLabelUpdater(
    private val layout: ViewGroup,
    private val view: TextView,
    private val fragment: Fragment
) : (SleepRecordEndEvent) -> Unit {
    override fun invoke(event: SleepRecordEndEvent) {
        // A GONE layout is left untouched, so its label keeps its old text.
        if (layout.visibility != View.GONE) {
            if (AppSettings.sleepMonitorRunning) {
                // requireActivity() throws if the fragment is not attached, so the event must
                // arrive while it is attached.
                view.text = fragment.requireActivity().getString(R.string.App_Sleep_Content16)
            } else {
                view.text = fragment.requireActivity().getString(R.string.App_Action)
            }
        }
    }
}
