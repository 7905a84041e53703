/*
 * Bridges MediaPlayer's completion callback to a plain lambda, ignoring which player finished.
 */
package util

import android.media.MediaPlayer

class MediaCompletionListener(
    val onCompletion: () -> Unit
): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        onCompletion.invoke()
    }
}
