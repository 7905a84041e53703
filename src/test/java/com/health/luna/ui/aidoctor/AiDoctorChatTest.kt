/*
 * Drives the AI doctor chat screens under Robolectric: sending a typed question, answering a
 * preset question passed in the intent, reopening a conversation from the history, asking from the
 * FAQ list, and exporting the chat as a picture. Each test builds its activities directly and
 * follows the app from screen to screen by replaying the intent the previous screen started.
 * Between steps it runs idle() so replies and database writes land before the asserts. Answers are
 * found in the chat adapter's data by matching an AnswerLinkQuestionMessage's replayContent to the
 * question.
 */
package com.health.luna.ui.aidoctor

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.health.luna.db.table.MessageContent
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.db.SQLDatabase
import com.health.luna.ui.main.me.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class AiDoctorChatTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        // Only evaluating Backend.url matters here; its value is discarded.
        Backend.url
        SQLDatabase.getInstance().clearAllTables()
    }

    @After
    fun tearDown() = Ads.settle() // the chat's rewarded-ad loads end on this test's looper

    /**
     * Eight rounds that advance the main looper's clock by 500 ms, sleep 50 ms of real time so
     * background threads can post, then run what they posted: about 4 s of looper time in all.
     */
    private fun idle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun questionGetsTheServersAnswerAndStaysInTheHistory() {
        // setup() takes the activity through create, start and resume.
        val chat = Robolectric.buildActivity(AiDoctorChatActivity::class.java).setup().get()
        idle()
        val question = "Is cramping normal in early pregnancy?"
        chat.findViewById<EditText>(R.id.etInput)!!.setText(question)
        tap(chat.findViewById<View>(R.id.ivSend)!!)
        idle()
        // answerTo uses single(), so the test also fails if the question got no answer or got more
        // than one.
        val answer = answerTo(chat, question)
        assertTrue(answer, answer.startsWith("About \"$question\": Cramps usually ease"))

        // history -> the conversation -> the chat opens again with the question and the answer
        tap(chat.findViewById<View>(R.id.ivToolbarHistory)!!)
        // The history screen is built from the intent the chat started when the toolbar button was
        // tapped.
        val history = Robolectric.buildActivity(AiDoctorHistoryActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        idle()
        val rows = history.findViewById<RecyclerView>(R.id.rvHistory)!!
        // The first row of the history list is the conversation just held.
        tap(rows.getChildAt(0).findViewById<View>(R.id.llyConversation)!!)
        val reopened = Robolectric.buildActivity(AiDoctorChatActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        idle()
        assertEquals(answer, answerTo(reopened, question))
        // The reopened chat must hold the question exactly once; loading the history must not
        // duplicate it.
        assertEquals(1, reopened.chatAdapter.data.count { (it.message.content as? MessageContent.TextMessage)?.content == question })
    }

    @Test
    fun presetQuestionIsAnsweredWithItsOwnAnswerOnce() {
        val question = "When is my fertile window?"
        val intent = Intent(RuntimeEnvironment.getApplication(), AiDoctorChatActivity::class.java)
            .putExtra("intent_key_faq", question).putExtra("intent_key_answer", "The 5 days before ovulation.")
        val chat = Robolectric.buildActivity(AiDoctorChatActivity::class.java, intent).setup().get()
        idle()
        assertEquals("The 5 days before ovulation.", answerTo(chat, question))
        // asked again, the question goes to the server
        chat.findViewById<EditText>(R.id.etInput)!!.setText(question)
        tap(chat.findViewById<View>(R.id.ivSend)!!)
        idle()
        val answers = chat.chatAdapter.data.mapNotNull { (it.message.content as? MessageContent.AnswerLinkQuestionMessage)?.takeIf { c -> c.replayContent == question }?.content }
        // Two answers to the same question: the preset one first, then the one sent back for the
        // second asking.
        assertEquals(2, answers.size)
        assertTrue(answers[1], answers[1].startsWith("About \"$question\""))
    }

    @Test
    fun aQuestionTappedInTheFaqListIsAsked() {
        val faq = Robolectric.buildActivity(AiDoctorFaqActivity::class.java).setup().get()
        idle()
        // Takes the text of the first FAQ row and taps the row that shows it.
        val question = Screens.rows(faq.mViewBind.rvFaq, R.id.tvQaContent).first()
        Screens.tapRow(faq.mViewBind.rvFaq, question, R.id.tvQaContent)
        val chat = Robolectric.buildActivity(AiDoctorChatActivity::class.java, shadowOf(faq).nextStartedActivity).setup().get()
        idle()
        // The chat opened from the FAQ intent must already hold an answer to that question.
        assertTrue(answerTo(chat, question).isNotEmpty())
    }

    @Test
    fun exportingTheChatSavesItAndSaysSo() {
        val chat = Robolectric.buildActivity(AiDoctorChatActivity::class.java).setup().get()
        idle()
        chat.findViewById<EditText>(R.id.etInput)!!.setText("Is cramping normal in early pregnancy?")
        tap(chat.findViewById<View>(R.id.ivSend)!!)
        idle()
        // the generated layout leaves the background area empty; the app's fills the screen
        chat.mViewBind.llyContent.apply { minimumWidth = 300; minimumHeight = 400 }.requestLayout()
        idle()
        // more -> export: the chat is saved to the gallery as a picture
        tap(chat.findViewById<View>(R.id.ivToolbarMore)!!)
        idle()
        // The popup the more button opened, which holds the export entry.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(popup.contentView.findViewById<View>(R.id.tvExport)!!)
        // Four more idle() rounds, about 16 s of looper time, for the picture to be saved.
        repeat(4) { idle() }
        // Success is shown as the App_Toast2 text in the latest toast.
        assertEquals(chat.getString(R.string.App_Toast2), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Collects the text of every answer whose replayContent equals the question; single() throws
     * when there are none or several.
     */
    private fun answerTo(chat: AiDoctorChatActivity, question: String) = chat.chatAdapter.data.mapNotNull {
        (it.message.content as? MessageContent.AnswerLinkQuestionMessage)?.takeIf { c -> c.replayContent == question }?.content
    }.single()
}
