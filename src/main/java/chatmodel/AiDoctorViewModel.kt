package chatmodel

import androidx.lifecycle.MutableLiveData
import com.health.luna.db.table.AIDoctorMessageEntity

/** What a tap inside the AI doctor chat list asks the chat screen to do. */
class AiDoctorViewModel {
    /** Text to put back into the input box. */
    val tagLiveData = MutableLiveData<String?>()

    /** A failed question to ask again. */
    val retryLiveData = MutableLiveData<AIDoctorMessageEntity>()

    /** The id of an answer to stop and remove. */
    val deleteLiveData = MutableLiveData<Int>()

    /** A message whose stored state changed. */
    val updateLiveData = MutableLiveData<AIDoctorMessageEntity>()

    /** A score given to an answer: the evaluation message and 1 (good) or 2 (bad). */
    val evaluateLiveData = MutableLiveData<Pair<AIDoctorMessageEntity, Int>>()

    /** A question that waits for a rewarded ad. */
    val adLiveData = MutableLiveData<AIDoctorMessageEntity>()

    /** A question that waits for a subscription. */
    val subscribeLiveData = MutableLiveData<AIDoctorMessageEntity>()

    /** "More questions" was tapped. */
    val faqClick = MutableLiveData<Unit?>()

    /** A linked question was tapped: the answer that lists it and its index there. */
    val linkQuestionLiveData = MutableLiveData<Pair<AIDoctorMessageEntity, Int>>()
}
