/*
 * Robolectric tests of a training course opened from the BOX tab's course card. go() reaches the
 * running screen and reports the speech engine ready. runToEnd() ends each new utterance until the
 * course starts another screen. The tests check what is spoken first and last, that a course
 * paused once saves a record matching the result screen's duration, and that the countdown moves
 * on after the move info closes. In go(), the engine's init is reported only after TrainGoActivity
 * is set up, since TtsManager.tts!! fails until it exists.
 */
package com.health.luna.business.train.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.ConfigRepository
import app.breathe.TtsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.health.luna.player.MediaHost
import com.health.luna.ui.main.me.Screens
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class TrainCourseTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    /**
     * Advances the main looper by ms of simulated time and sleeps 30 ms of real time for other
     * threads. It then runs whatever they posted.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** BOX tab's course card: a tap on "Morning stretch" opens its detail page, then Go; the speech engine gets ready. */
    private fun go(): TrainGoActivity {
        runBlocking { ConfigRepository.requestConfig() }
        val main = MediaHost.boxTab()
        MediaHost.tap(main.boxFragment!!.requireView(), "Morning stretch")
        val detail = Screens.next(main, TrainDetailActivity::class.java)
        // Ten 100 ms passes, about one simulated second, let the detail page load before Go is
        // tapped.
        repeat(10) { idle(100) }
        tap(detail.findViewById<android.view.View>(R.id.tv_go)!!)
        val goIntent = shadowOf(detail).nextStartedActivity
        // The started intent must target TrainGoActivity before the screen is built from it.
        assertEquals(TrainGoActivity::class.java.name, goIntent.component?.className)
        val go = Robolectric.buildActivity(TrainGoActivity::class.java, goIntent).setup().get()
        // The speech engine, with English voice data, reports it is ready
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        shadowOf(TtsManager.tts!!).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle(100)
        return go
    }

    /** Each utterance ends as the engine would say; the course runs to its end. */
    private fun runToEnd(go: TrainGoActivity): Intent? {
        val tts = shadowOf(TtsManager.tts!!)
        // spoken counts the utterances already answered. Only growth beyond it sends another
        // onDone, so each utterance is ended once.
        var spoken = 0
        var next = shadowOf(go).nextStartedActivity
        var seconds = 0
        // The loop runs for at most 300 simulated seconds. If no screen starts by then, null is
        // returned and the caller's assertion fails.
        while (next == null && seconds < 300) {
            idle(1000)
            seconds++
            if (tts.spokenTextList.size > spoken) {
                spoken = tts.spokenTextList.size
                tts.utteranceProgressListener.onDone("UniqueID")
                // A short idle lets the app react to the finished utterance before the next second
                // passes.
                idle(10)
            }
            next = shadowOf(go).nextStartedActivity
        }
        return next
    }

    @Test
    fun firstActionStartsWithItsSpokenGuideAndResultFollowsTheLast() {
        val app = RuntimeEnvironment.getApplication()
        val go = go()
        val tts = shadowOf(TtsManager.tts!!)
        // The first utterance must begin with the App_train_text23 text directly followed by
        // "Reach".
        val first = app.getString(R.string.App_train_text23) + "Reach"
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith(first))
        val next = runToEnd(go)
        assertEquals(TrainResultActivity::class.java.name, next?.component?.className)
        // After the course ends, the last utterance is App_train_text28, and something containing
        // "Twist" was spoken on the way.
        assertEquals(app.getString(R.string.App_train_text28), tts.lastSpokenText)
        assertTrue(tts.spokenTextList.any { it.contains("Twist") })
    }

    @Test
    fun aCoursePausedOnceKeepsItsMinutes() {
        val go = go()
        tap(go.findViewById<android.view.View>(R.id.iv_next)!!) // "next" pauses and moves on ("previous" shows from the second action only)
        idle(100)
        val result = Robolectric.buildActivity(TrainResultActivity::class.java, runToEnd(go)).setup().get()
        // Idles in 100 ms steps, at most 50 of them, until trainEntity.times is filled. The steps
        // stop as soon as it is set.
        repeat(50) { if (result.trainEntity!!.times == null) idle(100) } // saved, then its rank is read
        // first() fails the test if no training record was saved.
        val record = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().trainDao.queryTrainByPage(1, 0) }.first()
        // The stored duration must equal the result screen's, and the next check requires it to be
        // positive.
        assertEquals(result.trainEntity!!.endTime - result.trainEntity!!.startTime, record.endTime - record.startTime)
        assertTrue(record.endTime > record.startTime)
    }

    @Test
    fun theCountdownGoesOnAfterTheMoveInfo() {
        val go = go()
        // Ending the announcement first means the countdown is running before the help button is
        // tapped.
        shadowOf(TtsManager.tts!!).utteranceProgressListener.onDone("UniqueID") // the step's announcement ends
        idle(1000)
        tap(go.findViewById<android.view.View>(R.id.iv_help)!!)
        val info = shadowOf(go).nextStartedActivityForResult
        assertEquals(TrainIntroduceActivity::class.java.name, info.intent.component?.className)
        // A cancelled result is delivered as if the user backed out of the move info.
        shadowOf(go).receiveResult(info.intent, Activity.RESULT_CANCELED, null) // back from the move info
        val time = go.findViewById<android.widget.TextView>(R.id.tv_time)!!
        val shown = time.text.toString()
        idle(2000)
        // The text read right after returning must differ two simulated seconds later, which shows
        // the countdown resumed.
        assertNotEquals(shown, time.text.toString())
    }
}
