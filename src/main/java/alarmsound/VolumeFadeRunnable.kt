package alarmsound

import com.health.luna.business.sleep.alarm.AlarmSoundPlay

/**
 * One step of the alarm's fade-in: raises the volume by step up to the full volume, and posts
 * itself again after fadeDurationMs / fadeSteps until the full volume is reached.
 */
class VolumeFadeRunnable(private val step: Float) : Runnable {
    override fun run() {
        val player = AlarmSoundPlay.mediaPlayer ?: return
        AlarmSoundPlay.currentVolume = minOf(AlarmSoundPlay.currentVolume + step, AlarmSoundPlay.fullVolume)
        player.setVolume(AlarmSoundPlay.currentVolume, AlarmSoundPlay.currentVolume)
        if (AlarmSoundPlay.currentVolume < AlarmSoundPlay.fullVolume) {
            AlarmSoundPlay.volumeHandler.postDelayed(
                this,
                (AlarmSoundPlay.fadeDurationMs / AlarmSoundPlay.fadeSteps).toLong()
            )
        }
    }
}
