/*
 * Turns media-button key presses and app broadcasts into MultiplePlayersManager calls for the
 * white-noise players. Only key-down events act. The stop, pause and play keys map to stopAll,
 * stopPlayback and startNoise. The headset hook and play/pause keys toggle through the controller
 * and then post the opposite of the earlier play state.
 */
package com.health.luna.player.multiple

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import android.view.KeyEvent

class MultiplePlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("Player", "=PlayerReceiver= " + intent.action)
        if (Intent.ACTION_MEDIA_BUTTON == intent.getAction()) {
            val bundle = intent.getExtras() ?: return
            // A missing or non-key extra ends handling without any action.
            val keyEvent = bundle[Intent.EXTRA_KEY_EVENT] as KeyEvent? ?: return
            // Ignoring key-up keeps one physical press from acting twice.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) {
                return
            }
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    MultiplePlayersManager.stopAll()
                }

                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    MultiplePlayersManager.stopPlayback()
                }

                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    MultiplePlayersManager.startNoise()
                }

                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    // Read before toggling, so the notify call below reflects the state before
                    // this press.
                    val playing = MultiplePlayersManager.isActive()
                    val controller = MultiplePlayersManager.controller
                    // The toggle is decided by the first player alone, while the notify choice
                    // uses the manager's isActive.
                    if (MultiplePlayerController.isAnyPlaying()) {
                        controller.pause()
                    } else {
                        controller.play()
                    }
                    if (playing) {
                        MultiplePlayersManager.notifyPaused()
                    } else {
                        MultiplePlayersManager.notifyResumed()
                    }
                }

                else -> {}
            }
        } else if ("pure_noise.multiple.play" == intent.action!!) {
            MultiplePlayersManager.startNoise()
        } else if ("pure_noise.multiple.pause" == intent.getAction()
            || AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.getAction()
        ) {
            MultiplePlayersManager.stopPlayback()
        }
    }
}
