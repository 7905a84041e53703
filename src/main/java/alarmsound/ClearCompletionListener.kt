package alarmsound

import android.media.MediaPlayer

/** Set before a stop so the ring's own completion handling no longer runs. */
class ClearCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {}
}
