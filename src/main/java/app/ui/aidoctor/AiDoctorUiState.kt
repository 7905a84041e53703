package app.ui.aidoctor

import androidx.lifecycle.MutableLiveData

/** What the AI doctor input panel tells its screen. */
class AiDoctorUiState {
    /** A question to send. */
    val inputText = MutableLiveData<String>()

    /** The preset-questions button was tapped. */
    val faqClick = MutableLiveData<Unit?>()

    /** The score button was tapped. */
    val scoreClick = MutableLiveData<Unit?>()

    /** The keyboard came up, so the list scrolls to its end. */
    val keyboardShown = MutableLiveData<Boolean>()
}
