/*
 * While the layout is not GONE, sets the spacer's visibility from the SleepTipsEvent and a stored
 * flag.
 */
package com.health.luna.business.sleep.report

import android.view.View
import android.view.ViewGroup
import event.SleepTipsEvent
import util.MmkvStore

internal class SleepTipsSpaceUpdater(
    private val layout: ViewGroup,
    private val space: View
) : (SleepTipsEvent) -> Unit {
    override fun invoke(event: SleepTipsEvent) {
        if (layout.visibility != View.GONE) {
            // The spacer shows when sleep is recorded or when "checkShowSleepTips" is true; a
            // missing key reads as true.
            space.visibility = if (event.isSleepRecorded || MmkvStore.getBoolean("checkShowSleepTips", true)) View.VISIBLE else View.GONE
        }
    }
}
