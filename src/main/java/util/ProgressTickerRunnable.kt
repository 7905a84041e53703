package util

import com.health.luna.utils.SimpleMediaPlayer

/**
 * Reports the playing position of [player] in whole seconds to [onSeek] once a second; it keeps
 * reposting itself on the player's main handler until the owner removes it.
 */
class ProgressTickerRunnable(
    private val player: SimpleMediaPlayer,
    private val onSeek: (Int) -> Unit
) : Runnable {
    override fun run() {
        if (player.mediaPlayer.isPlaying) {
            onSeek(player.mediaPlayer.currentPosition / 1000)
        }
        player.mainHandler.postDelayed(this, 1000)
    }
}
