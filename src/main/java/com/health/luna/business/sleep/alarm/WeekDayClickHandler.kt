/*
 * Toggles one weekday view's selection on click and keeps the shared day state in step with it.
 */
package com.health.luna.business.sleep.alarm

import android.view.View
import android.widget.TextView

internal class WeekDayClickHandler(
    private val dayView: TextView,
    private val dayHolder: SleepClockSettingActivity.DayToggleState,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val newState = !dayHolder.selected
        dayView.isSelected = newState
        // The value is copied back from the view so the holder matches what is shown.
        dayHolder.selected = dayView.isSelected
    }
}
