/*
 * Covers the temperature report screen. A reading is added through the two-wheel chooser, stored
 * in Celsius, and charted with the cycle phase of its day. Other tests cover the chart's year
 * labels, label spread, taps, the history list and reminder times. Chart state is read by
 * reflection from the private points list, the valueToX method and the selectedIndex field, so
 * those names must match the chart view. Only the tables are cleared before each test. Tests set
 * the unit and cycle values they depend on.
 */
package com.health.luna.ui.temperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.settings2.AppSettings
import app.ui.temperature.TemperatureChartEntity
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.ui.main.me.Screens
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.dialog.HWChooseDialog
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.library.picker.time.DateTimePicker
import util.MmkvStore
import java.util.Calendar
import android.view.View
import com.health.luna.player.MediaHost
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
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import com.health.luna.tap
import com.health.luna.ui.temperature.widget.TemperatureLineChartView

@RunWith(RobolectricTestRunner::class)
class TemperatureLogTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Five rounds of advancing the main looper by 300 ms, each followed by a 30 ms real sleep, so
     * database work on other threads can post its results back.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    @Test
    fun temperatureFromBoxIsSavedAndChartedInItsCyclePhase() {
        // a 5-day period began 14 days ago, cycle 28: the next one is due in 14 days, so today is ovulation day
        SysarioRepository.sysarioDays = 5
        SysarioRepository.cycleDays = 28
        SysarioRepository.lutealLength = 14
        // The period is saved before the activity is built, so the chart sees it on its first
        // load.
        runBlocking { SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 14).toString() }) }
        // Unit 0 is Celsius, as the ℃ text checked below shows.
        AppSettings.temperatureUnit = 0
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_temperature)!!)
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        tap(screen.mViewBind.llyAdd)
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single()
        // The wheels hold the whole degrees and the tenths: 36 and 8 make 36.8.
        dialog.binding!!.firstPicker.value = 36
        dialog.binding!!.secondPicker.value = 8
        tap(dialog.binding!!.okText)
        idle()

        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTemperatureDao().queryTemperatureASC() }
        assertEquals(listOf(36.8f), saved.map { it.temperature })
        assertEquals("36.8℃", screen.mViewBind.tvTodayTemperature.text.toString())
        val chart = screen.mViewBind.temperatureLineChart
        @Suppress("UNCHECKED_CAST")
        val points = chart.javaClass.getDeclaredField("points").apply { isAccessible = true }.get(chart) as List<TemperatureChartEntity>
        val today = points.last()
        assertEquals(true, today.hasTemperature)
        assertEquals(36.8f, today.temperature)
        assertEquals(2, today.realitySysarioStatus) // ovulation
        assertEquals(1, points.first { it.date.isNotEmpty() }.realitySysarioStatus) // the period's first day
    }

    @Test
    fun aTemperatureInFahrenheitIsSavedInCelsiusAndChartedOutsideAnyCycle() {
        // Unit 1 is Fahrenheit; the wheels below read 98 and 6, for 98.6 °F.
        AppSettings.temperatureUnit = 1
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java).setup().get()
        idle()
        tap(screen.mViewBind.llyAdd)
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single()
        dialog.binding!!.firstPicker.value = 98
        dialog.binding!!.secondPicker.value = 6
        tap(dialog.binding!!.okText)
        idle()
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTemperatureDao().queryTemperatureASC() }
        // (98.6 − 32) × 5 / 9 = 37.0 °C is what is stored.
        assertEquals(37.0f, saved.single().temperature!!, 0.01f)
        val chart = screen.mViewBind.temperatureLineChart
        @Suppress("UNCHECKED_CAST")
        val points = chart.javaClass.getDeclaredField("points").apply { isAccessible = true }.get(chart) as List<TemperatureChartEntity>
        // The chart converts the stored Celsius value back to 98.6 in the chosen unit.
        assertEquals(98.6f, points.last().temperature, 0.01f)
        assertEquals(0, points.last().realitySysarioStatus) // no period recorded: no phase
    }

    @Test
    fun theChartPutsTheYearOnTheLastDayOfAnEarlierYear() {
        val lastYear = LocalDate.now().year - 1
        // Noon on 31 December of last year, in the system zone, as epoch millis. Noon keeps the
        // instant well inside that local day.
        val newYearsEve = LocalDate.of(lastYear, 12, 31).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            // One reading on last year's final day and one today, so the chart spans the turn of
            // the year.
            SQLDatabase.getInstance().getTemperatureDao().insertOrUpdateTemperatureEntity(
                TemperatureEntity(time = newYearsEve, date = "$lastYear-12-31", addTime = now, temperature = 36.5f),
                TemperatureEntity(time = now, date = LocalDate.now().toString(), addTime = now, temperature = 36.8f))
        }
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java).setup().get()
        idle()
        val chart = screen.mViewBind.temperatureLineChart
        @Suppress("UNCHECKED_CAST")
        val points = chart.javaClass.getDeclaredField("points").apply { isAccessible = true }.get(chart) as List<TemperatureChartEntity>
        // the placeholder, then 31 December with its year, then 1 January
        assertEquals(listOf("", "$lastYear/12/31", "1/1"), points.take(3).map { it.date })
    }

    @Test
    fun aChartGivenItsTemperaturesBeforeLayoutIsBuiltOnTheMainThreadWithSpreadLabels() {
        AppSettings.temperatureUnit = 0
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The chart is built in code on a bare activity and given 720 × 600, so layout happens on
        // a later pass, not at once.
        val chart = TemperatureLineChartView(activity)
        activity.setContentView(chart, ViewGroup.LayoutParams(720, 600))
        var builtOn: Thread? = null
        // initData gets one reading before any layout has run. The callback records the thread it
        // ran on.
        chart.initData(mutableListOf(TemperatureChartEntity(LocalDate.now().toString(), 0, 0, true, 36.5f, "36.5℃"))) { builtOn = Thread.currentThread() }
        // The real sleep lets background work started by initData post back before the looper is
        // advanced.
        Thread.sleep(200)
        idle()
        assertEquals(Looper.getMainLooper().thread, builtOn)
        assertEquals(5, chart.axisInfos.map { it.value }.distinct().size) // 35 to 39, each on its own line
    }

    @Test
    fun aTapNearerTheFirstTemperatureThanTheChartsStartSelectsIt() {
        // With an empty database the chart holds its sample week, so index 1 exists.
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java).setup().get()
        idle()
        val chart = screen.mViewBind.temperatureLineChart
        // Just past the midpoint between the placeholder at index 0 and the first point at index
        // 1, so the first point is the nearer one.
        val x = xOf(chart, 0) / 2 + xOf(chart, 1) / 2 + 1
        // A down and an up at the same spot count as a tap; y = 10 is near the chart's top.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        // Index 1 is the first point, not the placeholder.
        assertEquals(1, chart.javaClass.getDeclaredField("selectedIndex").apply { isAccessible = true }.get(chart))
    }

    @Test
    fun aSampleDayTappedBeforeTheFirstTemperatureIsAddedLeavesAChartThatDraws() {
        AppSettings.temperatureUnit = 0
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java).setup().get()
        idle()
        val chart = screen.mViewBind.temperatureLineChart
        val x = xOf(chart, 7) // the sample week's last day
        // A sample point is selected first. Adding a real reading then replaces the points while
        // that selection is still held.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        tap(screen.mViewBind.llyAdd)
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single()
        // Only the whole-degree wheel is set; the tenths wheel keeps its default.
        dialog.binding!!.firstPicker.value = 36
        tap(dialog.binding!!.okText)
        idle()
        // Drawing into a 720 × 600 bitmap must not throw with the selection left over from the
        // sample.
        chart.draw(Canvas(Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888)))
    }

    /** Where the chart draws its point [index] (index 0 is its leading placeholder). */
    private fun xOf(chart: TemperatureLineChartView, index: Int): Float {
        @Suppress("UNCHECKED_CAST")
        val points = chart.javaClass.getDeclaredField("points").apply { isAccessible = true }.get(chart) as List<TemperatureChartEntity>
        // Calls the chart's private valueToX by reflection with the point's dotY and returns the
        // resulting Float.
        return chart.javaClass.getDeclaredMethod("valueToX", Float::class.java).apply { isAccessible = true }.invoke(chart, points[index].dotY) as Float
    }

    @Test
    fun twoTemperaturesAreListedInTheReportAndItsHistory() {
        // One day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().getTemperatureDao().insertOrUpdateTemperatureEntity(
                TemperatureEntity(time = now - day, date = LocalDate.now().minusDays(1).toString(), addTime = now, temperature = 36.5f),
                TemperatureEntity(time = now, date = LocalDate.now().toString(), addTime = now, temperature = 36.8f))
        }
        val screen = Robolectric.buildActivity(TemperatureReportActivity::class.java).setup().get()
        idle()
        // Both readings appear as rows in the report's own list, matched by their tvTemperature
        // views.
        assertEquals(2, Screens.rows(screen.mViewBind.rvTemperatureHistory, R.id.tvTemperature).size)
        // tvMore starts the history screen; its intent is replayed to build it.
        tap(screen.mViewBind.tvMore)
        val history = Robolectric.buildActivity(TemperatureHistoryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        assertEquals(2, Screens.rows(history.binding.rvTemperatureHistory, R.id.tvTemperature).size)
    }

    @Test
    fun aReminderTimeAddedInTheSettingsIsAmongTheTemperatureReminders() {
        // The finally block resets the stored reminder list even if an assertion fails, since that
        // list lives in the key-value store.
        try {
            val settings = Robolectric.buildActivity(TemperatureSettingActivity::class.java).setup()
            idle()
            // The toolbar's right icon opens the time picker dialog.
            tap(settings.get().mToolbarBinding.ivRightMenu)
            idle()
            val pick = settings.get().supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
            // Sets the picker to 20:17 today through a Calendar in the default zone.
            pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 17) }.timeInMillis)
            tap(pick.findViewById<View>(R.id.btn_save)!!)
            idle()
            // The settings screen goes through pause, stop and destroy before the reminder screen
            // opens, so whatever it stores on leaving is written first.
            settings.pause().stop().destroy()
            // the temperature reminder times, as the report's reminder icon opens them
            val times = Robolectric.buildActivity(RemindTimeSetActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), RemindTimeSetActivity::class.java).putExtra("type", "temperature")).setup().get()
            idle()
            // The new time appears among the rows as 20:17, in 24-hour form.
            assertTrue(Screens.rows(times.findViewById(R.id.rv_list)!!, R.id.tv_time).contains("20:17"))
        } finally {
            MmkvStore.putObject(null, TemperatureRemindPrefs.KEY_TEMPERATURE_REMIND_LIST, false)
        }
    }
}
