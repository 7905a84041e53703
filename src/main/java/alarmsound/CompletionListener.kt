package alarmsound

import android.media.MediaPlayer
import com.health.luna.business.sleep.alarm.AlarmSoundPlay

/** End of the ring: in loop mode it starts over, otherwise the playback is stopped. */
class CompletionListener(private val loopMode: Boolean) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        if (loopMode) {
            mp.seekTo(0)
            mp.start()
        } else {
            AlarmSoundPlay.stopPlayback()
        }
    }
}
