/*
 * Tests the period editor, CalendarEditActivity, by tapping day cells through CalendarTaps and
 * pressing OK, then reading the saved dates back from SysarioRepository or the dao. The first test
 * reaches the editor as a user would, from the main screen's calendar entry through
 * CalendarActivity's calendar tab, and afterwards checks the marks that tab draws. The other tests
 * open the editor directly over a saved period through editSaved. Setup writes the database and
 * the repository settings on the IO dispatcher and joins CalendarRepository.refresh before any
 * activity is built.
 */
package com.health.luna.ui.calendar

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.calendar.CalendarTaps.marks
import com.health.luna.ui.calendar.CalendarTaps.tapDay
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.calendar.CalendarFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CalendarEditTest {
    @Test
    fun periodStartAndEndAreSaved() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            // join waits until the calendar data is rebuilt from the emptied database.
            CalendarRepository.refresh().join()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the home card's calendar, then its edit page: tap the first and the last day of the period, then save
        tap(main.findViewById<View>(R.id.tvCalendar)!!)
        // The calendar screen is built from the intent the main screen started on the tap.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // The tab is looked up by the tag it was added under.
        val tab = calendar.supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT") as CalendarFragment
        tap(tab.binding!!.llEdit)
        idle()
        // The editor is started for a result; its intent is replayed into a new activity.
        val intent = shadowOf(calendar).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(CalendarEditActivity::class.java, intent).setup().get()
        idle()
        val start = LocalDate.now().minusDays(6)
        tapDay(edit.window.decorView, start)
        // Tapping a start 6 days ago and a day three later selects four days.
        tapDay(edit.window.decorView, start.plusDays(3))
        tap(edit.binding.tvOk)
        idle()
        assertTrue(edit.isFinishing)
        val saved = runBlocking(Dispatchers.IO) { SysarioRepository.getSysarioDates() }
        // The saved dates are start through start+3, oldest first.
        assertEquals((0L..3L).map { start.plusDays(it).toString() }, saved)
        // the calendar tab colours the period, the fertile days, ovulation and the next period
        val root = calendar.window.decorView
        assertEquals(listOf(CalendarStatus.SYSARIO), marks(root, start.plusDays(3)))
        // The next period comes 28 days after the start, ovulation 14 days before that (start+14),
        // and the fertile window begins five days before ovulation (start+9).
        assertEquals(listOf(CalendarStatus.EASY_PREGNANCY), marks(root, start.plusDays(9)))
        assertEquals(listOf(CalendarStatus.OVULATE), marks(root, start.plusDays(14)))
        assertEquals(listOf(CalendarStatus.FORECAST_SYSARIO), marks(root, start.plusDays(28)))
        // start+27 is the day before the forecast period and carries no mark.
        assertEquals(emptyList<CalendarStatus>(), marks(root, start.plusDays(27)))
    }

    /** The edit page over a saved 5-day period that began 20 days ago; tapped days are saved with OK. */
    private fun editSaved(vararg taps: LocalDate): List<String>? {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 20).toString() })
            CalendarRepository.refresh().join()
        }
        // Unlike the first test, the editor is built with no intent.
        val edit = Robolectric.buildActivity(CalendarEditActivity::class.java).setup().get()
        idle()
        taps.forEach { tapDay(edit.window.decorView, it) }
        tap(edit.binding.tvOk)
        idle()
        return runBlocking(Dispatchers.IO) { SysarioRepository.getSysarioDates() }
    }

    @Test
    fun aTappedStartFillsThePeriodLengthUpToToday() {
        // more than 10 days after the saved period: a new one of 5 days
        val start = LocalDate.now().minusDays(5)
        // Five days from start end at yesterday.
        assertEquals((0L..4L).map { start.plusDays(it).toString() }, editSaved(start))
        val late = LocalDate.now().minusDays(2)
        // A start 2 days ago gets only 3 days, because the period stops at today; editSaved
        // empties the tables first, so this call does not see the previous one.
        assertEquals((0L..2L).map { late.plusDays(it).toString() }, editSaved(late))
    }

    @Test
    fun aStartBeforeTheFirstPeriodFillsThePeriodLength() {
        // an unmarked day before the saved period (20 days ago) starts one of 5 days
        val start = LocalDate.now().minusDays(40)
        editSaved(start)
        // Reads every row straight from the dao; sorting the ISO strings puts them in date order.
        val all = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().sysarioDao.querySysario()!!.map { it.date }.sorted() }
        // The new period sits next to the saved one, which is left untouched from -20 to -16.
        assertEquals(((0L..4L).map { start.plusDays(it) } + (20L downTo 16L).map { LocalDate.now().minusDays(it) }).map { it.toString() }, all)
    }

    @Test
    fun anUntappedDayIsDeleted() {
        val last = LocalDate.now().minusDays(16)
        // Tapping the saved period's last day (-16) leaves -20 to -17, which last.minusDays(4
        // downTo 1) lists oldest first.
        assertEquals((4L downTo 1L).map { last.minusDays(it).toString() }, editSaved(last))
    }
}
