package com.health.luna.business.pregnancy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.health.luna.business.pregnancy.ui.CustomDueDateActivity
import com.health.luna.business.pregnancy.ui.PregnancyWelcomeActivity
import com.health.luna.ui.main.home.HomePregnancyFragment
import com.health.luna.ui.main.me.MeFragment
import com.health.luna.ui.main.me.Screens
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.DateEventDialog
import com.health.luna.ui.main.MainActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import com.health.luna.ui.splash.ModeSelectActivity
import com.health.luna.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.tencent.mmkv.MMKV
import app.activity.ActivityStackManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.DialogFragment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class PregnancyModeTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        Backend.url
        SysarioRepository.cycleDays = 28
        SQLDatabase.getInstance().clearAllTables()
    }

    /** The goal and the main screen these tests leave would send a later start of the app elsewhere. */
    @After
    fun forget() {
        MMKV.defaultMMKV().removeValueForKey("sysario_goal_new")
        ActivityStackManager.startedActivities.clear()
        ActivityStackManager.resumedActivities.clear()
        Ads.settle() // the splash's ad loads end on this test's looper
    }

    private fun idle(ms: Long = 300) = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves hop between the main thread, the database and the server: a busy JVM needs more than idle(). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    @Test
    fun dueDateGivesWeekDayCountdownAndFetusOfTheDay() {
        // the last period began 20 days ago (cycle 28): the due date screen offers the due date it gives
        runBlocking { SysarioRepository.saveSysarioDates(listOf(LocalDate.now().minusDays(20).toString())) }
        val select = Robolectric.buildActivity(ModeSelectActivity::class.java).setup().get()
        tap(select.findViewById<View>(R.id.iv_pregnancy_bg)!!)
        assertEquals(MyGoal.PREGNANCY, BusinessRepository.getGoal())
        val dueDate = next(select, CustomDueDateActivity::class.java)
        val due = LocalDate.now().plusDays(260).toString()
        assertEquals(due, dueDate.findViewById<TextView>(R.id.tv_pre_date)!!.text.toString())
        tap(dueDate.findViewById<View>(R.id.tv_save)!!)
        idle()
        val main = next(dueDate, MainActivity::class.java)
        assertEquals(due, runBlocking { PregnancyRepository.localPregnancy() }!!.dueDate)

        // the home card: 20 days gone are 2 weeks and 6 days; the fetus of day 21 as the server tells it
        val weeks = main.findViewById<TextView>(R.id.tvWeeks)!!.text.toString()
        assertEquals(main.getString(R.string.App_Weeks, "2") + " " + main.getString(R.string.App_Days, "6"), weeks)
        assertEquals("Day 21 (week 3): ", CalendarInterpreter.flows.dayDesc.replayCache.last().fetusChange!!["en"]!!.take(17))

        // the day's sheet of the calendar: week 3 day 7 and the days left to the due date
        val today = CalendarRepository.calendarLiveData.value!![LocalDate.now().toString()]!!
        DateEventDialog(today, null).showIfNotAdded(main.supportFragmentManager)
        idle()
        val until = main.supportFragmentManager.fragments.filterIsInstance<DateEventDialog>().single().requireView()
        assertEquals(main.getString(R.string.App_pregnancy_text29, "260"), until.findViewById<TextView>(R.id.tv_until)!!.text.toString())
        assertEquals(main.getString(R.string.App_pregnancy_text30, "3", "7"), until.findViewById<TextView>(R.id.tv_dur)!!.text.toString())
    }

    /** A new user picks pregnancy from the start: the due date's Save ends the guide, so the next start opens the main screen. */
    @Test
    fun theDueDateEndsTheGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Screens.noScreens()
        Ads.none() // the open ad has its own test
        val select = Screens.next(Screens.open(SplashActivity::class.java), ModeSelectActivity::class.java)
        tap(select.findViewById<View>(R.id.iv_pregnancy_bg)!!)
        val dueDate = next(select, CustomDueDateActivity::class.java)
        tap(dueDate.findViewById<View>(R.id.tv_save)!!)
        next(dueDate, MainActivity::class.java)
        Screens.noScreens() // started again as a new process: no screen open
        Screens.next(Screens.open(SplashActivity::class.java), MainActivity::class.java)
    }

    @Test
    fun newDueDateReplacesAnOverlappingPregnancyOnlyWhenConfirmed() {
        runBlocking { PregnancyRepository.saveDueDate(LocalDate.now().minusDays(100).toString()) }
        val old = runBlocking { PregnancyRepository.localPregnancy() }!!
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomDueDateActivity::class.java).putExtra("keySource", 0)
        val screen = Robolectric.buildActivity(CustomDueDateActivity::class.java, intent).setup().get()
        idle()
        tap(screen.findViewById<View>(R.id.tv_save)!!)
        idle()
        idleUntil { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        // the clash is asked about first: nothing changes until it is confirmed
        val ask = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals(old.id, runBlocking { PregnancyRepository.localPregnancy() }!!.id)
        tap(ask.requireView().findViewById<View>(R.id.tv_get)!!)
        idle()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val now = runBlocking { PregnancyRepository.localPregnancy() }!!
        assertEquals(LocalDate.now().toString(), now.startDate)
        assertEquals(listOf(now.id), runBlocking { SQLDatabase.getInstance().pregnancyDao.queryPregnancyList() }!!.map { it.id })
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPregnancyStartedFromMeSwitchesTheHomeToPregnancyMode() {
        runBlocking { SysarioRepository.saveSysarioDates(listOf(LocalDate.now().minusDays(20).toString())) }
        BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
        // ME -> pregnancy -> the welcome's continue -> the due date's save
        val main = Screens.meTab()
        tap(main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().binding!!.pregnancyText)
        val welcome = next(main, PregnancyWelcomeActivity::class.java)
        tap(welcome.findViewById<View>(R.id.tv_continue)!!)
        val dueDate = next(welcome, CustomDueDateActivity::class.java)
        tap(dueDate.findViewById<View>(R.id.tv_save)!!)
        idleUntil { dueDate.isFinishing }
        assertEquals(LocalDate.now().plusDays(260).toString(), runBlocking { PregnancyRepository.localPregnancy() }!!.dueDate)
        assertEquals(MyGoal.PREGNANCY, BusinessRepository.getGoal())
        // the app started again opens on the pregnancy home
        val home = Screens.open(MainActivity::class.java)
        assertTrue(home.supportFragmentManager.fragments.any { it is HomePregnancyFragment })
    }
}
