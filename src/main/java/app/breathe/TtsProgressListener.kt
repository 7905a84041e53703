/*
 * Runs the shared TtsManager.pendingCallback when an utterance ends, whether it finishes or fails;
 * start events do nothing.
 */
package app.breathe

import android.speech.tts.UtteranceProgressListener
import app.breathe.TtsManager.pendingCallback

class TtsProgressListener : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) {}
    override fun onDone(utteranceId: String) {
        pendingCallback?.invoke()
    }
    override fun onError(utteranceId: String) {
        pendingCallback?.invoke()
    }
}
