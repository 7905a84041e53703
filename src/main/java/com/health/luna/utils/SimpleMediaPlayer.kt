/*
 * Keeps one MediaPlayer and a main-thread Handler so that each play call replaces the current
 * track with a new path. play resets the player and starts asynchronous preparation. It attaches
 * prepared and completion listeners built from the caller's callbacks, and swaps any pending
 * progress ticker for one bound to the new onSeek. An IOException from reset or setDataSource is
 * printed and reported through onCompletion.
 */
package com.health.luna.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import util.MediaCompletionListener
import util.MediaPreparedListener
import util.ProgressTickerRunnable
import java.io.IOException

class SimpleMediaPlayer {
    val mediaPlayer = MediaPlayer()
    val mainHandler = Handler(Looper.getMainLooper())

    var progressTicker: ProgressTickerRunnable? = null

    fun play(
        path: String,
        onStart: (Int) -> Unit = {},
        onSeek: (Int) -> Unit = {},
        onCompletion: () -> Unit = {}
    ) {
        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()

            this.mediaPlayer.setOnPreparedListener(MediaPreparedListener(this, onStart))
            this.mediaPlayer.setOnCompletionListener(MediaCompletionListener(onCompletion))

            // A new ticker is created on each play, so progress goes to the latest onSeek
            // callback.
            progressTicker?.let { mainHandler.removeCallbacks(it) }
            progressTicker = ProgressTickerRunnable(this, onSeek)

            this.progressTicker?.let {
                // A zero delay runs the ticker on the next pass of the main looper.
                this.mainHandler.postDelayed(it, 0)
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // The caller still gets its completion callback even though no playback started.
            onCompletion()
        }
    }
}
