/*
 * Click handler for the more entry: opens the aids screen marked as opened from meditation, and
 * reports an event only when the view's source is wake-up landing.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport

/**
 * 点击更多冥想
 */
class MeditationMoreClick(
    private val view: MeditationHorView,
    private val source: MeditationHorView.Source
): (View) -> Unit {

    override fun invoke(it: View) {
        //跳更多页面
        AidsActivity.AidsLauncher.start(view.context, OpenFrom.Meditation)
        if (source == MeditationHorView.Source.WakeUpLanding) {
            EventReport.reportEventSimple("WakeUpLanding_Meditation_More_Click")
        }
    }

}
