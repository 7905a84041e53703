/*
 * Stateless click listener that toggles noise playback in the shared multi-player manager.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.player.multiple.MultiplePlayersManager
import kotlin.jvm.functions.Function1

internal object NoisePlayToggleClick : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        // With no players loaded the click is ignored; otherwise an active session is stopped and
        // an idle one is started.
        if (MultiplePlayersManager.getPlayerCount() > 0) {
            if (MultiplePlayersManager.isActive()) {
                MultiplePlayersManager.stopPlayback()
            } else {
                MultiplePlayersManager.startNoise()
            }
        }
    }
}
