/*
 * When preparation finishes, reports the duration in whole seconds to onStart, truncating 90500 ms
 * to 90, then starts the player's mediaPlayer.
 */
package util

import android.media.MediaPlayer
import com.health.luna.utils.SimpleMediaPlayer

class MediaPreparedListener(
    val player: SimpleMediaPlayer,
    val onStart: (Int) -> Unit
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        onStart(mp.duration / 1000)
        player.mediaPlayer.start()
    }
}
