/*
 * Click listener that moves the shared player back to the previous track, and only when
 * SleepMonitorActivity.derive returns true for the activity.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.player.PlayerManager
import kotlin.jvm.functions.Function1

internal class PreviousTrackClick(private val activity: SleepMonitorActivity) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        if (SleepMonitorActivity.derive(activity)) {
            val playerManager = PlayerManager
            playerManager.playPrevious()
        }
    }
}
