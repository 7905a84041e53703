/*
 * Stateless singleton callback for the date picker's dismissal; it only reports the cancel event.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

internal object DatePickerCancelHandler : () -> Unit {
    override fun invoke() {
        EventReport.reportEventSimple("Record_DatePicker_Cancel_Click")
    }
}
