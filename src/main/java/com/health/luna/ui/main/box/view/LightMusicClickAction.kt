/*
 * Click handler that fits any (View) -> Unit listener slot: it logs the box light-music event,
 * then opens the aids screen on its music list.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport

internal class LightMusicClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_LightMusic_Click")
        AidsActivity.AidsLauncher.start(context, OpenFrom.MusicList)
    }
}
