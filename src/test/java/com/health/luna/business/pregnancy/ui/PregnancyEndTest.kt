/*
 * Robolectric UI tests for the two ways a pregnancy ends: a recorded birth, and deleting the
 * pregnancy from the period edit calendar. Each test sets the goal to pregnancy and stores its
 * dates through the repositories. It then drives the screens by taps, building each next activity
 * from the intent the previous one queued. Finally it checks the stored pregnancy, the goal and
 * which home header is shown. The setup method empties every table before each test, and the
 * teardown method drops the stored goal and the activity stack records, so no test sees another's
 * state.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyState
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.calendar.CalendarTaps.tapDay
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.HomeSysarioFragment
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
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class PregnancyEndTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        // The value is discarded; the read only runs Backend's initialization ahead of the
        // database work.
        Backend.url
        SQLDatabase.getInstance().clearAllTables()
    }

    /** The goal and the main screen these tests leave would send a later start of the app elsewhere. */
    @After
    fun forget() {
        MMKV.defaultMMKV().removeValueForKey("sysario_goal_new")
        ActivityStackManager.startedActivities.clear()
        ActivityStackManager.resumedActivities.clear()
    }

    /**
     * Five rounds, each moving the paused main looper's clock on by 300 ms and then running what
     * is due. Between the two, a 30 ms real sleep gives background (IO) work time to post its
     * results. In all the looper passes about 1.5 s.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun babyBornEndsPregnancyAndTheAppReturnsToPeriodMode() {
        BusinessRepository.switchGoal(MyGoal.PREGNANCY)
        // The due date is 270 days back. The birth is then saved on the picker's default day, so
        // endDate is compared with LocalDate.now() below.
        runBlocking { PregnancyRepository.saveDueDate(LocalDate.now().minusDays(270).toString()) }
        // Me -> pregnancy settings -> "baby born" -> save, on the day the picker offers (today)
        val setting = Robolectric.buildActivity(PregnancySettingActivity::class.java).setup().get()
        idle()
        tap(setting.findViewById<View>(R.id.tv_birth)!!)
        // The birth screen is built from the intent the settings screen queued when tv_birth was
        // tapped; nextStartedActivity takes that intent off the queue.
        val birth = Robolectric.buildActivity(PregnancyBirthActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        idle()
        tap(birth.findViewById<View>(R.id.tv_save)!!)
        idle()
        // single() fails the test if no dialog fragment is attached, or more than one, so the date
        // picker must be the only dialog.
        val picker = birth.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        tap(picker.requireView().findViewById<View>(R.id.tv_ok)!!)
        idle()

        // The pregnancy stays stored after a birth, with a state and an end date; the !! fails the
        // test if the record is missing.
        val ended = runBlocking { PregnancyRepository.localPregnancy() }!!
        assertEquals(PregnancyState.BIRTH, ended.state)
        assertEquals(LocalDate.now().toString(), ended.endDate)
        assertEquals(MyGoal.TRACKING_PERIOD, BusinessRepository.getGoal())
        assertTrue(birth.isFinishing)
        // the relaunched main screen (its start rebuilds the calendar) opens on the period home; today, the birth day,
        // is the pregnancy's last, so the pregnancy header shows in place of the period header
        runBlocking(Dispatchers.IO) { CalendarRepository.refresh().join() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeSysarioFragment>().single().requireView()
        // The pair reads as: the period header is hidden and the pregnancy header is shown.
        assertEquals(listOf(false, true), listOf(R.id.viewTop, R.id.vsViewTopPregnancy).map { home.findViewById<View>(it)!!.isShown })
    }

    @Test
    fun aPregnancyDayOfTheEditCalendarOpensTheClashDialogAndTheDeleteScreenEndsIt() {
        BusinessRepository.switchGoal(MyGoal.PREGNANCY)
        runBlocking(Dispatchers.IO) {
            // A period 40 days back and a due date 30 days back, so the day tapped below (10 days
            // ago) falls inside the pregnancy.
            SysarioRepository.saveSysarioDates(listOf(LocalDate.now().minusDays(40).toString()))
            PregnancyRepository.saveDueDate(LocalDate.now().minusDays(30).toString())
            CalendarRepository.refresh().join()
        }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the period edit page: a past day of the pregnancy asks first, then its delete screen removes it
        val edit = Robolectric.buildActivity(CalendarEditActivity::class.java).setup().get()
        idle()
        tapDay(edit.window.decorView, LocalDate.now().minusDays(10))
        // No idle between the day tap and this lookup: the clash dialog must already be attached
        // when the tap returns.
        val clash = edit.supportFragmentManager.fragments.filterIsInstance<PregnancyClashDialog>().single()
        tap(clash.requireView().findViewById<View>(R.id.tv_ok)!!)
        val del = Robolectric.buildActivity(PregnancyDelActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        idle()
        tap(del.findViewById<View>(R.id.tv_del)!!)
        idle()
        // tv_get on the delete confirmation dialog removes the pregnancy. single() again requires
        // exactly one dialog.
        tap(del.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().findViewById<View>(R.id.tv_get)!!)
        idle()
        // Unlike a birth, deletion leaves no pregnancy record at all.
        assertEquals(null, runBlocking { PregnancyRepository.localPregnancy() })
        assertEquals(MyGoal.TRACKING_PERIOD, BusinessRepository.getGoal())
        assertTrue(del.isFinishing)
        // the pregnancy home still open turns to the period header for today, the ad placeholder below it
        assertEquals(R.id.vsViewTopSysario, (home.findViewById<View>(R.id.viewAd)!!.layoutParams as ConstraintLayout.LayoutParams).topToBottom)
    }
}
