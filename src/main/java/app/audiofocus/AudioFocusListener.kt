/*
 * Pauses or resumes the controller's players as audio focus is lost or regained. It acts only
 * while isAnyPlaying reports an active player.
 */
package app.audiofocus

import android.media.AudioManager

import com.health.luna.player.multiple.MultiplePlayerController

class AudioFocusListener(private val controller: MultiplePlayerController): AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        with(controller) {
            if (MultiplePlayerController.isAnyPlaying()) {
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        if (MultiplePlayerController.isAnyPlaying()) {
                            pause()
                        }
                    }

                    // Sets isEnded to true before calling play. Other focus changes, such as a
                    // transient loss, fall through and do nothing.
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        isEnded = true
                        play()
                    }
                }
            }
        }
    }
}
