package com.health.luna.ui.record

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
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
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.calendar.CalendarFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DayLogTest {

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
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.tvCalendar)!!.performClick()
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val tab = calendar.supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT") as CalendarFragment
        // a day on the calendar, its dialog's add, then a symptom on the record page, and save
        tapDay(calendar.window.decorView, day)
        var dialog = tab.childFragmentManager.fragments.single() as DateEventDialog
        dialog.requireView().findViewById<View>(R.id.tvAdd)!!.performClick()
        idle()
        val record = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        idle()
        val symptom = record.vsSymptomsBinding.symptomsList
        symptom.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clContent)!!.performClick()
        idle()
        assertEquals(true, record.binding.tvSave.isEnabled)
        record.binding.tvSave.performClick()
        idle()
        assertEquals(true, record.isFinishing)
        val first = record.symptomsAdapter.data[0].id
        val saved = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(date = day.toString()) }
        assertEquals(listOf(first), saved!!.symptomsList)
        // the calendar marks the day as recorded, and its dialog lists the symptom
        assertEquals(listOf(CalendarRepository.CalendarStatus.RECORD), marks(calendar.window.decorView, day))
        tapDay(calendar.window.decorView, day)
        dialog = tab.childFragmentManager.fragments.single() as DateEventDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_event)!!
        val shown = allViews(list).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf(RecordEntity.getSymptomsValue(first)), shown)
    }

    @Test
    fun flowOfAPeriodDayIsSaved() {
        val day = LocalDate.now().minusDays(1)
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.saveSysarioDates(listOf(day.toString(), LocalDate.now().toString()))
            CalendarRepository.refresh().join()
        }
        idle()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RecordHomeActivity.start(host, calendar = CalendarRepository.calendarLiveData.value!![day.toString()])
        val record = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // the third flow level of the period day, then save
        record.vsFlowLevelBinding.flowLevelIcon3.performClick()
        idle()
        assertEquals(true, record.binding.tvSave.isEnabled)
        record.binding.tvSave.performClick()
        idle()
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().sysarioDao.querySysarioByDate(day.toString()) }
        assertEquals(2, saved!!.flowLevel)
    }

    @Test
    fun aLatePeriodStartedTodayIsRecordedOnce() {
        val today = LocalDate.now().toString()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.cycleDays = 28
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 31).toString() })
            CalendarRepository.refresh().join()
        }
        idle()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RecordHomeActivity.start(host, calendar = CalendarRepository.calendarLiveData.value!![today])
        val record = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // the late period's day: a flow marks it as the new period's first day
        record.vsFlowLevelBinding.flowLevelIcon3.performClick()
        idle()
        record.binding.tvSave.performClick()
        idle()
        val rows = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().sysarioDao.querySysario()!!.filter { it.date == today } }
        assertEquals(listOf(2), rows.map { it.flowLevel })
        assertEquals(listOf(today), runBlocking(Dispatchers.IO) { SysarioRepository.getSysarioDates() })
    }
}
