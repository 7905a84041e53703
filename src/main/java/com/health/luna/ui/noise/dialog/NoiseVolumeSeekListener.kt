/*
 * Applies a seek bar's final position as the volume of the matching noise once the user lets go of
 * the thumb.
 */
package com.health.luna.ui.noise.dialog

import android.widget.SeekBar
import com.health.luna.model.NoisePlayEntity
import com.health.luna.player.multiple.MultipleMediaPlayersHelper

class NoiseVolumeSeekListener(val entity: NoisePlayEntity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Progress maps to a 0..1 volume capped at 1, e.g. 50 gives 0.5 and 150 gives 1. The value
        // is stored on the entity and then set on every player keyed by its pathOrUrl.
        var newVolume = seekBar.progress / 100f
        newVolume = if (1 > newVolume) newVolume else 1f
        entity.volume = newVolume

        val pathOrUrl = entity.pathOrUrl
        val volume = entity.volume
        for ((key, value) in MultipleMediaPlayersHelper.players) {
            if (key == pathOrUrl) {
                value.player.setVolume(volume, volume)
            }
        }
    }
}
