/*
 * Reports the "SleepLanding_Sleep_Click" event on each call, then returns OpenFrom.SleepLanding as
 * the source.
 */
package com.health.luna.business.sleep.report

import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport

internal object SleepLandingOpenFromProvider :
    () -> OpenFrom {
    override fun invoke(): OpenFrom {
        EventReport.reportEventSimple("SleepLanding_Sleep_Click")
        return OpenFrom.SleepLanding
    }
}
