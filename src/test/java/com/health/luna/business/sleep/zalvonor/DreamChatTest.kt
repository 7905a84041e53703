/*
 * Robolectric test of the dream chat. A dream typed into a new conversation must get one AI
 * reading that echoes it. The history screen must then list that reading and reopen the
 * conversation with both messages in order. Each test starts from empty database tables. The idle
 * helper mixes simulated looper time with short real sleeps so replies from other threads can
 * reach the main thread.
 */
package com.health.luna.business.sleep.zalvonor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import app.chat.ChatMessageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AnalystMessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class DreamChatTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        // The value of Backend.url is not used; the property is only touched, before the tables
        // are cleared.
        Backend.url
        SQLDatabase.getInstance().clearAllTables()
    }

    /**
     * Eight rounds of 500 ms looper time, a 50 ms real sleep and a final drain add up to about
     * four simulated seconds and 400 ms of real time.
     */
    private fun idle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the chat list adapter's data in order. The cast fails if any item is not a
     * ChatMessageItem.
     */
    private fun contents(chat: ZalvoNorChatActivity) =
        (chat.findViewById<RecyclerView>(R.id.rv_chat_content)!!.adapter as BaseQuickAdapter<*, *>).data.map { it: Any? -> (it as ChatMessageItem).message.content }

    @Test
    fun dreamGetsItsReadingAndIsListedInTheHistory() {
        // the dream screen's banner opens the chat as a new conversation
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZalvoNorChatActivity::class.java).putExtra("source", "AI_Aids")
        val chat = Robolectric.buildActivity(ZalvoNorChatActivity::class.java, intent).setup().get()
        idle()
        val dream = "I was falling from a tall building"
        chat.findViewById<EditText>(R.id.etInput)!!.setText(dream)
        tap(chat.findViewById<View>(R.id.ivSend)!!)
        idle()
        // single() requires exactly one AI text message among the contents.
        val reading = contents(chat).filterIsInstance<AnalystMessageContent.AiTextMessage>().single()
        assertEquals(dream, reading.replayContent)
        // The content doubles as the assertion message, so a failure shows the reply text.
        assertTrue(reading.content, reading.content!!.startsWith("Your dream \"$dream\": falling"))

        // the history lists the dream; it opens the conversation again with its reading
        tap(chat.findViewById<View>(R.id.ivToolbarHistory)!!)
        // Robolectric records started activities instead of launching them, so the history screen
        // is built from the chat's recorded intent.
        val history = Robolectric.buildActivity(ZalvoNorHistoryActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        idle()
        val rows = history.findViewById<RecyclerView>(R.id.rvHistory)!!
        assertEquals(reading.content, rows.getChildAt(0).findViewById<TextView>(R.id.tvHistoryContent)!!.text.toString())
        tap(rows.getChildAt(0))
        val reopened = Robolectric.buildActivity(ZalvoNorChatActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        idle()
        // The reopened chat must hold the dream as a TextMessage followed by the same reading,
        // compared by equality.
        assertEquals(listOf(AnalystMessageContent.TextMessage(dream), reading), contents(reopened))
    }
}
