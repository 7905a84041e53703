/*
 * Click handler for the "more" control: it reports the click event and opens AidsActivity with
 * OpenFrom.Breathe, using the view's context.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport

class MoreClickAction(private val view: SleepBreatheView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        EventReport.reportEventSimple("WakeUpLanding_Breathing_More_Click")
        AidsActivity.AidsLauncher.start(view.context, OpenFrom.Breathe)
    }
}
