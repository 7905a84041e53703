/*
 * Clears the bound alarm label's text each time an alarm-label-clear event reaches this callback,
 * ignoring the event's contents.
 */
package com.health.luna.business.sleep

import com.ui.basers.widget.BoldTextView
import event.AlarmLabelClearEvent
import kotlin.jvm.functions.Function1

internal class AlarmLabelClearer(private val label: BoldTextView) : Function1<AlarmLabelClearEvent, Unit> {

    override operator fun invoke(action: AlarmLabelClearEvent) {
        label.text = null
    }
}
