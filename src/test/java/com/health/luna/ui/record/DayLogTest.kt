/*
 * Records days on the record page and checks what is stored and shown. Most tests build the cycle
 * state directly on the IO dispatcher: clear the tables, switch the goal, save the period dates,
 * then refresh the calendar and wait for it. They then open RecordHomeActivity from a host
 * activity with the day's calendar entry, tap its sections, save, and read the result back through
 * RecordRepository or the sysario DAO. One test reaches the record page from the main screen
 * through the calendar and its day dialog instead. Each started activity is built from the intent
 * its starter queued, and idle() runs pending work after each step.
 */
package com.health.luna.ui.record

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.tap
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.RecordEntity
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.RecordRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarActivity
import com.health.luna.ui.calendar.CalendarTaps.allViews
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.calendar.CalendarTaps.marks
import com.health.luna.ui.calendar.CalendarTaps.tapDay
import com.health.luna.ui.calendar.DateEventDialog
import com.health.luna.ui.dialog.EventRecordDialog
import com.health.luna.ui.record.dialog.RecordMoodDialog
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.calendar.CalendarFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.DateUtils

/**
 * xhdpi is 2 px per dp, so the 360 dp width is 720 px, the width the pregnancy test measures its
 * list with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DayLogTest {
    /** The goal a test sets would send a later start of the app elsewhere. */
    @After
    fun forget() {
        MMKV.defaultMMKV().removeValueForKey("sysario_goal_new")
    }

    /** A 5-day period that began 20 days ago, with goal set. */
    private fun periodWithGoal(goal: MyGoal) {
        // The period covers today-20 through today-16 (it = 0..4). refresh().join() waits for the
        // calendar to be rebuilt before the screens read calendarLiveData.
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(goal)
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 20).toString() })
            CalendarRepository.refresh().join()
        }
        idle()
    }

    /** The record page of day, as the calendar's day dialog opens it. */
    private fun recordPage(day: LocalDate): RecordHomeActivity {
        // A plain activity starts the page, so the intent RecordHomeActivity.start queues can be
        // taken from its shadow and built into the record page.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // calendarLiveData is keyed by LocalDate.toString(); !! fails if the refresh has not
        // filled it.
        RecordHomeActivity.start(host, calendar = CalendarRepository.calendarLiveData.value!![day.toString()])
        return Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { idle() }
    }

    /**
     * Idles at most 50 times, stopping as soon as done() holds. It never fails by itself and
     * leaves that to the test's next assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) { if (done()) return; idle() }
    }

    @Test
    fun aPregnancyTestTakesTheTimePicked() {
        val today = LocalDate.now().toString()
        // The expected time is read both before and after the taps, and the saved time may equal
        // either, since the clock can move on in between.
        val before = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        periodWithGoal(MyGoal.PREPARE_PREGNANCY)
        val record = recordPage(LocalDate.now())
        // the pregnancy test's add: its time picker starts at the time now; a result, then save
        tap(record.vsPregnancyTestBinding.addButton)
        idle()
        val dialog = record.supportFragmentManager.fragments.filterIsInstance<EventRecordDialog>().single().requireView()
        val list = dialog.findViewById<RecyclerView>(R.id.rvData)!!
        // The dialog's list is measured and laid out by hand, 720 px wide and at most 6000 px
        // tall, so its first child exists to be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        tap(list.getChildAt(0).findViewById<View>(R.id.clContent)!!)
        tap(dialog.findViewById<View>(R.id.btnSave)!!)
        idle()
        tap(record.binding.tvSave)
        idle()
        val after = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
        val saved = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(date = today) }
        // single() also requires exactly one pregnancy entry for today.
        assertTrue(saved!!.pregnancyList!!.single().time in setOf(before, after))
    }

    @Test
    fun aMoodNoteIsSavedAndShownOnItsDay() {
        // Reading Backend.url brings up the shared local backend before any screen needs it.
        Backend.url
        val day = LocalDate.now().minusDays(1)
        val note = "Calm after a long walk"
        periodWithGoal(MyGoal.TRACKING_PERIOD)
        var record = recordPage(day)
        // the mood note's edit, its dialog's text and OK, then the page's save
        tap(record.vsMoodBinding.editText)
        idle()
        val dialog = record.supportFragmentManager.fragments.filterIsInstance<RecordMoodDialog>().single().requireView()
        dialog.findViewById<TextView>(R.id.etInput)!!.text = note
        tap(dialog.findViewById<View>(R.id.tvOk)!!)
        // The save button turns enabled only once the dialog's OK has reached the page, which can
        // take several idle rounds.
        idleUntil { record.binding.tvSave.isEnabled }
        tap(record.binding.tvSave)
        idle()
        val saved = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(date = day.toString()) }
        assertEquals(note, saved!!.moodText)
        // the day's page again shows the note in place of the edit prompt
        record = recordPage(day)
        assertTrue(record.vsMoodBinding.expandContentText.text.toString().contains(note))
        assertEquals(false, record.vsMoodBinding.editText.isShown)
    }

    @Test
    fun dayLogIsSavedAndShownOnItsDay() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 20).toString() })
            CalendarRepository.refresh().join()
        }
        val day = LocalDate.now().minusDays(1)
        // The main screen's calendar button starts CalendarActivity, whose intent is then taken
        // from main's shadow.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main.findViewById<View>(R.id.tvCalendar)!!)
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val tab = calendar.supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT") as CalendarFragment
        // a day on the calendar, its dialog's add, then a symptom on the record page, and save
        tapDay(calendar.window.decorView, day)
        // single() requires that the day tap opened exactly one child fragment, the day's dialog.
        var dialog = tab.childFragmentManager.fragments.single() as DateEventDialog
        tap(dialog.requireView().findViewById<View>(R.id.tvAdd)!!)
        idle()
        val record = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        idle()
        val symptom = record.vsSymptomsBinding.symptomsList
        tap(symptom.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clContent)!!)
        idle()
        assertEquals(true, record.binding.tvSave.isEnabled)
        tap(record.binding.tvSave)
        idle()
        // Saving finishes the record page.
        assertEquals(true, record.isFinishing)
        // first is the id of the symptom in the first row, the one tapped above.
        val first = record.symptomsAdapter.data[0].id
        val saved = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(date = day.toString()) }
        assertEquals(listOf(first), saved!!.symptomsList)
        // the calendar marks the day as recorded, and its dialog lists the symptom
        assertEquals(listOf(CalendarRepository.CalendarStatus.RECORD), marks(calendar.window.decorView, day))
        tapDay(calendar.window.decorView, day)
        dialog = tab.childFragmentManager.fragments.single() as DateEventDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_event)!!
        val shown = allViews(list).filterIsInstance<TextView>().map { it.text.toString() }
        // The dialog's list shows only the text of the saved symptom.
        assertEquals(listOf(RecordEntity.getSymptomsValue(first)), shown)
    }

    /** The tappable card of a section list's item. */
    private fun item(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.clContent)!!

    /** Where view lies in its window, scrolled as it is. */
    private fun bounds(view: View): Rect {
        // getLocationInWindow fills [x, y]. For example, a view at (0, 300) sized 720x200 gives
        // Rect(0, 300, 720, 500).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    @Test
    fun flowOfAPeriodDayIsSaved() {
        val day = LocalDate.now().minusDays(1)
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            // Yesterday and today are the period dates, so yesterday is a period day and its flow
            // section is shown.
            SysarioRepository.saveSysarioDates(listOf(day.toString(), LocalDate.now().toString()))
            CalendarRepository.refresh().join()
        }
        idle()
        var record = recordPage(day)
        // the third flow level of the period day, a mood and two symptoms, then save
        tap(record.vsFlowLevelBinding.flowLevelIcon3)
        idle()
        tap(item(record.vsMoodBinding.moodList, 0))
        tap(item(record.vsSymptomsBinding.symptomsList, 0))
        tap(item(record.vsSymptomsBinding.symptomsList, 1))
        idle()
        assertEquals(true, record.binding.tvSave.isEnabled)
        tap(record.binding.tvSave)
        idle()
        // The flow level is read from the sysario DAO, while mood and symptoms are read from the
        // day's record.
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().sysarioDao.querySysarioByDate(day.toString()) }
        assertEquals(2, saved!!.flowLevel)
        val log = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(date = day.toString()) }!!
        assertEquals(listOf(1, 2), listOf(log.moodList!!.size, log.symptomsList!!.size))
        // the day's page again: each section shown once, in the layout's order top to bottom, none drawn over another
        // or over the week calendar, and the page scrolls to the last
        record = recordPage(day)
        // The eleven section stubs in layout order. The tracking goal is expected to show the last
        // eight, from vsFlowLevel on.
        val sections = listOf(R.id.vsAppetite, R.id.vsDigestionDefecation, R.id.vsEdema, R.id.vsFlowLevel, R.id.vsLeucorrhea,
            R.id.vsMedicine, R.id.vsMood, R.id.vsOvulationTestPaper, R.id.vsPregnancyTest, R.id.vsSymptoms, R.id.vsSex)
        // Only sections that are visible and have a height count, sorted by their top in the
        // window, so the order checked is the order on screen.
        val shown = allViews(record.binding.root).filter { it.id in sections && it.isShown && it.height > 0 }.sortedBy { bounds(it).top }
        // the tracking goal's sections, from the flow on
        assertEquals(sections.drop(3).map { record.resources.getResourceEntryName(it) }, shown.map { record.resources.getResourceEntryName(it.id) })
        val boxes = (shown + record.binding.weekView).map { bounds(it) }
        // Each pair is checked once (j > i). Eight sections plus the week view give 9 boxes and 36
        // pairs.
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            assertFalse("${boxes[i]} overlaps ${boxes[j]}", Rect.intersects(boxes[i], boxes[j]))
        }
        val last = shown.last()
        // Scrolling by the whole content height asks for more than the scroll range, and the
        // scroll view stops at its end.
        record.binding.nsvContent.scrollTo(0, record.binding.clContent.height)
        val seen = Rect()
        assertTrue("the last section never comes into the window", last.getGlobalVisibleRect(seen))
        // The last section's bottom must be in view, not cut off by the window edge.
        assertEquals(bounds(last).bottom, seen.bottom)
    }

    @Test
    fun aLatePeriodStartedTodayIsRecordedOnce() {
        val today = LocalDate.now().toString()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.cycleDays = 28
            // Five days from today-31 to today-27 with a 28-day cycle put the next start at
            // today-3, so on today the period is late.
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 31).toString() })
            CalendarRepository.refresh().join()
        }
        idle()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RecordHomeActivity.start(host, calendar = CalendarRepository.calendarLiveData.value!![today])
        val record = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // the late period's day: a flow marks it as the new period's first day
        tap(record.vsFlowLevelBinding.flowLevelIcon3)
        idle()
        tap(record.binding.tvSave)
        idle()
        val rows = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().sysarioDao.querySysario()!!.filter { it.date == today } }
        // Exactly one row for today, at level 2: the save must not add a second row for the date.
        assertEquals(listOf(2), rows.map { it.flowLevel })
        assertEquals(listOf(today), runBlocking(Dispatchers.IO) { SysarioRepository.getSysarioDates() })
    }
}
