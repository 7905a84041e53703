/*
 * Drives the breathing exercise by stepping the main looper's clock instead of waiting in real
 * time. Each test walks from the BOX tab into the breathing tool, picks a type and presses Start.
 * It then reads the step title or countdown as simulated seconds pass. All timing checks add up
 * from the 3.5 s that start() has already spent.
 */
package com.health.luna.business.breath.ui

import android.os.Looper
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.ui.main.me.Screens
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.health.luna.player.MediaHost
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class BreathePaceTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()


    /**
     * Turns seconds into milliseconds (3.5 becomes 3500 ms) and runs every main-looper task due
     * within that span, which is what fires the screen's timers.
     */
    private fun seconds(s: Double) = shadowOf(Looper.getMainLooper()).idleFor((s * 1000).toLong(), TimeUnit.MILLISECONDS)

    private fun title(go: BreatheGoActivity) = go.findViewById<TextView>(R.id.tv_breathe_down_title)!!.text.toString()

    /** Starts the chosen kind from the BOX tab's breathing tool, its row in the list, then Start; the 3-second ready countdown runs first. */
    private fun start(type: BreathRepository.BreatherType): BreatheGoActivity {
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<android.view.View>(R.id.iv_breath)!!)
        val aids = Screens.next(main, AidsActivity::class.java)
        MediaHost.tap(aids.window.decorView, aids.getString(type.nameResId))
        val ready = Screens.next(aids, BreatheReadyActivity::class.java)
        tap(ready.findViewById<android.view.View>(R.id.tv_start)!!)
        // The Start tap only records an intent on the ready screen's shadow, so the session screen
        // is built from that intent here.
        val go = Robolectric.buildActivity(BreatheGoActivity::class.java, shadowOf(ready).nextStartedActivity).setup().get()
        // Half a second past the countdown, so samples never land exactly on a step boundary.
        seconds(3.5)
        return go
    }

    @Test
    fun breathingPacesInhaleHoldExhaleByChosenType() {
        // 4-7-8: the step title, sampled once a second, stays 4 s on inhale, 7 on hold, 8 on exhale
        val go = start(BreathRepository.BreatherType.TYPE_FSE)
        // 19 samples cover one 4+7+8 cycle; each title is read before the clock moves on by a
        // second.
        val shown = (1..19).map { title(go).also { seconds(1.0) } }
        // Merges neighbouring equal titles into counted runs, e.g. Inhale, Inhale, Hold becomes
        // (Inhale, 2), (Hold, 1).
        val runs = shown.fold(mutableListOf<Pair<String, Int>>()) { r, t ->
            if (r.lastOrNull()?.first == t) r[r.size - 1] = t to r.last().second + 1 else r.add(t to 1); r
        }
        assertEquals(listOf("Inhale" to 4, "Hold" to 7, "Exhale" to 8), runs)
        // After 19 s the cycle has wrapped back to its first step.
        assertEquals("Inhale", title(go))
    }

    @Test
    fun oneMinuteSessionEndsOnTheResultScreen() {
        // Balance is 5 s in, 5 s out: a 1-minute session is 6 whole cycles, then the result screen
        val go = start(BreathRepository.BreatherType.TYPE_BALANCE)
        // The session started at 3 s, so it is now 0.5 + 58 = 58.5 s in: within the sixth cycle's
        // exhale (55 to 60 s).
        seconds(58.0)
        assertEquals("Exhale", title(go))
        assertEquals(null, shadowOf(go).nextStartedActivity)
        // This moves past the 60 s mark, so the finished session must have started its result
        // screen.
        seconds(3.0)
        val over = shadowOf(go).nextStartedActivity
        assertEquals(BreatheOverActivity::class.java.name, over.component?.className)
        assertEquals(BreathRepository.BreatherType.TYPE_BALANCE.ordinal, over.getIntExtra("breatherType", -1))
    }

    @Test
    fun quittingMidSessionOpensNoResultScreen() {
        val go = start(BreathRepository.BreatherType.TYPE_BALANCE)
        go.onBackPressedDispatcher.onBackPressed()
        seconds(0.5)
        // The breath stands still while the quit dialog is open
        val paused = go.findViewById<TextView>(R.id.tv_breathe_down_time)!!.text.toString()
        seconds(3.0)
        // The countdown text is unchanged after 3 s, so the timer is held while the dialog is up.
        assertEquals(paused, go.findViewById<TextView>(R.id.tv_breathe_down_time)!!.text.toString())
        val dialog = go.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        tap(dialog.requireDialog().findViewById<android.view.View>(R.id.tv_close)!!)
        // 70 s is more than any one-minute session has left, so a result screen would have been
        // started by now if the session were still running.
        seconds(70.0)
        assertEquals(true, go.isFinishing)
        assertEquals(null, shadowOf(go).nextStartedActivity)
    }
}
