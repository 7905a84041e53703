/*
 * Handles a tap on one linked FAQ question under an answer message. It reports the tapped
 * question's i18n id as a tracking event, then posts the source message and tapped position to the
 * chat view model's LiveData.
 */
package app.ui.aidoctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.db.table.MessageContent
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorChatAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import chat.AiDoctorChatItem

class FaqClickListener(
    val message: MessageContent,
    val chatAdapter: AiDoctorChatAdapter,
    val item: AiDoctorChatItem
) : ItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Precondition: the message is an AnswerLinkQuestionMessage, linkFaqs is non-null, and
        // position indexes into it, or this line throws.
        val faq = (message as MessageContent.AnswerLinkQuestionMessage).linkFaqs!![position]

        EventReport.reportEventPairs(
            "AI_Chat_Question_Click",
            "QuestionTitle" to faq.i18nId
        )

        // The click is reported first, then the view model gets the pair (message, position).
        chatAdapter.viewModel.linkQuestionLiveData.value = item.message to position
    }
}
