/*
 * Logs the box white-noise click event, then opens the aids screen on its white-noise entry, the
 * same screen the breathing and light-music handlers open.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport

internal class WhiteNoiseClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_WhiteNoise_Click")
        AidsActivity.AidsLauncher.start(context, OpenFrom.WhiteNoise)
    }
}
