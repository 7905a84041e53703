package app.zalvonor.ui

import androidx.lifecycle.MutableLiveData
import com.health.luna.db.table.ZalvoNorMessageEntity

/** What the dream analyst's input panel and chat list tell the chat screen. */
class ZalvoNorUiState {
    // Text sent from the input panel.
    val inputText = MutableLiveData<String>()
    val faqClick = MutableLiveData<Unit?>()
    val scoreClick = MutableLiveData<Unit?>()
    val keyboardVisible = MutableLiveData<Boolean>()
    // A linked question tapped under an answer: the answer and the question's index.
    val linkFaqClick = MutableLiveData<Pair<ZalvoNorMessageEntity, Int>>()
    val linkMoreClick = MutableLiveData<Unit?>()
    // A message whose display changed (typing animation finished).
    val updateMessage = MutableLiveData<ZalvoNorMessageEntity>()
}
