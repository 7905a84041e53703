/*
 * Completes text-to-speech startup. When the engine reports its init status, it picks a locale
 * from the service language. It then either reports failure to the callback, or configures the
 * shared engine and marks it ready. It reads and writes TtsManager's tts and isReady, so tts must
 * already be assigned when onInit runs.
 */
package app.breathe

import android.speech.tts.TextToSpeech
import app.locale.LocaleUtils
import app.breathe.TtsManager.TtsReadyCallback
import app.breathe.TtsManager.isReady
import app.breathe.TtsManager.tts
import com.health.luna.utils.LogUtil
import java.util.Locale

/**
 * The callback receives true once the engine is configured and false when init or the language
 * setup fails.
 */
class TtsInitListener(private val callback: TtsReadyCallback?) :
    TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Codes "de", "fr", "ja", "ko" and "zh" use the bare language locale. Other listed
            // codes get a fixed region, e.g. "pt" maps to Brazil and "es" to Spain. Any unlisted
            // code falls back to English.
            val result =
                if (LocaleUtils.getServiceLanguage() == Locale.GERMAN.language) {
                    tts!!.setLanguage(Locale.GERMAN)
                } else if (LocaleUtils.getServiceLanguage() == "es") {
                    tts!!.setLanguage(Locale("es", "ES"))
                } else if (LocaleUtils.getServiceLanguage() == "fil") {
                    tts!!.setLanguage(Locale("fil", "PH"))
                } else if (LocaleUtils.getServiceLanguage() == "fr") {
                    tts!!.setLanguage(Locale.FRENCH)
                } else if (LocaleUtils.getServiceLanguage() ==
                    "id"
                ) {
                    tts!!.setLanguage(Locale("id", "ID"))
                } else if (LocaleUtils.getServiceLanguage() ==
                    "ja"
                ) {
                    tts!!.setLanguage(Locale.JAPANESE)
                } else if (LocaleUtils.getServiceLanguage() ==
                    "ko"
                ) {
                    tts!!.setLanguage(Locale.KOREAN)
                } else if (LocaleUtils.getServiceLanguage() ==
                    "ms"
                ) {
                    tts!!.setLanguage(Locale("ms", "MY"))
                } else if (LocaleUtils.getServiceLanguage() ==
                    "pt"
                ) {
                    tts!!.setLanguage(Locale("pt", "BR"))
                } else if (LocaleUtils.getServiceLanguage() ==
                    "ru"
                ) {
                    tts!!.setLanguage(Locale("ru", "RU"))
                } else if (LocaleUtils.getServiceLanguage() ==
                    "th"
                ) {
                    tts!!.setLanguage(Locale("th", "TH"))
                } else if (LocaleUtils.getServiceLanguage() ==
                    "vi"
                ) {
                    tts!!.setLanguage(Locale("vi", "VN"))
                } else if (LocaleUtils.getServiceLanguage() == "zh") {
                    tts!!.setLanguage(Locale.CHINESE)
                } else {
                    tts!!.setLanguage(Locale.ENGLISH)
                }
            LogUtil.debug("TTSUtil================language===" + LocaleUtils.getServiceLanguage())
            LogUtil.debug("TTSUtil================result===$result")
            // setLanguage returns a status code. Missing data or an unsupported language count as
            // failure, and isReady is left unchanged.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                callback!!.onResult(false)
            } else {
                if (tts != null) {
                    tts?.setSpeechRate(1.0f)
                }
                // Once an utterance finishes or fails, the progress listener runs
                // TtsManager.pendingCallback.
                tts!!.setOnUtteranceProgressListener(TtsProgressListener())
                // isReady is set before the callback, so code run inside onResult(true) already
                // sees the engine as ready.
                isReady = true
                callback?.onResult(true)
            }
        } else {
            callback!!.onResult(false)
        }
    }
}
