package app.breathe

import android.speech.tts.TextToSpeech

/**
 * The one text-to-speech engine of the voice guides: set up by TtsInitListener, which reports
 * through TtsReadyCallback; pendingCallback runs when the utterance in progress ends.
 */
object TtsManager {

    fun interface TtsReadyCallback {
        fun onResult(success: Boolean)
    }

    var tts: TextToSpeech? = null

    var isReady = false

    var pendingCallback: (() -> Unit)? = null
}
