/*
 * Keeps the news details screen in step with the voice player. A change in playing state swaps the
 * play and pause icons and sends a PLAY or PAUSE payload to the adapter item at voicePosition;
 * starting playback also schedules the progress runnable. Reaching the ready state sends the track
 * length in whole seconds.
 */
package app.news

import android.view.View
import com.google.android.exoplayer2.Player
import com.health.luna.model.VoiceAction
import com.health.luna.model.VoiceBean
import com.health.luna.ui.news.NewsDetailsActivity

class NewsPlayerListener(
    val activity: NewsDetailsActivity
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            // Only the start is scheduled here, one second later; nothing in this listener removes
            // the runnable on pause.
            activity.handler.postDelayed(activity.voiceProgressRunnable, 1000)
            // Passing a payload lets the adapter update just the voice row instead of rebinding it
            // in full.
            activity.newsDetailAdapter.notifyItemChanged(
                activity.voicePosition, VoiceBean(
                    VoiceAction.PLAY
                )
            )
        } else {
            activity.newsDetailAdapter.notifyItemChanged(
                activity.voicePosition, VoiceBean(
                    VoiceAction.PAUSE
                )
            )
        }
        // Exactly one of the two icons is visible at any time.
        activity.viewBinding.ivVoicePlay.visibility = if (isPlaying) View.VISIBLE else View.GONE
        activity.viewBinding.ivVoicePause.visibility = if (isPlaying) View.GONE else View.VISIBLE

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_READY) {
            // If the player is null, the duration falls back to 0.
            val duration = activity.player?.duration ?: 0L
            activity.newsDetailAdapter.notifyItemChanged(
                activity.voicePosition, VoiceBean((duration / 1000).toInt(), VoiceAction.INIT)
            )
        }
    }
}
