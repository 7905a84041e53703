/*
 * Covers the weight report, the history and the chart. A weight is added through the two-wheel
 * chooser and stored in kilograms whatever the unit. The tests check the BMI and change beside the
 * chart, deletion from the history, the reminder switch, and chart taps and scrolling. Most tests
 * seed the database and then build the activity, so it loads the rows on creation. Chart tests
 * place a bare WeightLineChartView on a plain activity instead. The private weightPoints,
 * selectedPos and yAxisInfos fields are read by reflection, so those names must match the chart.
 */
package com.health.luna.ui.weight

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.databinding.DialogHwChooseBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WeightEntity
import com.health.luna.ui.dialog.HWChooseDialog
import com.health.luna.ui.dialog.CommonTipDialog
import com.health.luna.repository.RecordRepository
import androidx.recyclerview.widget.RecyclerView
import com.health.luna.player.MediaHost
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.main.me.Screens
import app.settings2.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.health.luna.tap
import com.health.luna.ui.weight.widget.WeightLineChartView

@RunWith(RobolectricTestRunner::class)
class WeightLogTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Five rounds of advancing the main looper by 300 ms, each followed by a 30 ms real sleep, so
     * writes on other threads can post back.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    @Test
    fun weightFromBoxIsSavedChartedWithBmi() {
        // 160 cm is the height the BMI below is worked from; unit 0 shows kilograms.
        AppSettings.userHeight = 160f
        AppSettings.weightHeightUnit = 0
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_weight)!!)
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        tap(screen.viewBinding.llyAdd)
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single()
        val wheels = dialog.binding!!
        // The wheels give whole kilograms and tenths: 60 and 5 make 60.5.
        wheels.firstPicker.value = 60
        wheels.secondPicker.value = 5
        tap(wheels.okText)
        idle()

        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getWeightDao().queryWeightASC() }
        assertEquals(listOf(60.5f), saved.map { it.weight })
        assertEquals(View.GONE, screen.viewBinding.viewMask.visibility) // real data, not the sample
        // Only points with a date count, so one stored weight gives one entry.
        val points = WeightLineChart(screen.viewBinding.weightLineChar)
        assertEquals(listOf("60.5"), points)
        // 60.5 kg at 1.60 m: BMI 23.6, normal
        assertEquals("23.6", screen.viewBinding.bmiView.binding.tvBmiValue.text.toString())
        // 60.5 / 1.60² = 60.5 / 2.56 = 23.63, which gives the 23.6 checked above and the normal
        // label.
        assertEquals(screen.getString(R.string.App_Weight_Normal), screen.viewBinding.bmiView.binding.tvBmiLabel.text.toString())
    }

    @Test
    fun aWeightInPoundsIsSavedInKilogramsAndShownInPounds() {
        // Unit 1 is pounds; the wheels below read 110 and 2, for 110.2 lb.
        AppSettings.weightHeightUnit = 1
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        tap(screen.viewBinding.llyAdd)
        idle()
        val wheels = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single().binding!!
        wheels.firstPicker.value = 110
        wheels.secondPicker.value = 2
        tap(wheels.okText)
        idle()
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getWeightDao().queryWeightASC() }
        // Stored in kilograms: 50 within 0.01. The chart converts it back to 110.2 for display.
        assertEquals(50.0f, saved.single().weight!!, 0.01f)
        assertEquals(listOf("110.2"), WeightLineChart(screen.viewBinding.weightLineChar))
        // Adding a weight leaves the chosen unit at pounds.
        assertEquals(1, AppSettings.weightHeightUnit)
    }

    @Test
    fun theWeightChooserOpensOnTheUsersWeight() {
        AppSettings.weightHeightUnit = 0
        // 62.3 kg splits across the wheels into 62 and 3.
        AppSettings.userWeight = 62.3f
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        tap(screen.viewBinding.llyAdd)
        idle()
        val wheels = screen.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single().binding!!
        assertEquals(listOf(62, 3), listOf(wheels.firstPicker.value, wheels.secondPicker.value))
        // the empty history's add button opens the same chooser
        val history = Robolectric.buildActivity(WeightHistoryActivity::class.java).setup().get()
        idle()
        // The empty view's only touchable child is taken as its add button.
        tap(history.mViewBind.emptyView.touchables.single())
        idle()
        val fromHistory = history.supportFragmentManager.fragments.filterIsInstance<HWChooseDialog>().single().binding!!
        assertEquals(listOf(62, 3), listOf(fromHistory.firstPicker.value, fromHistory.secondPicker.value))
    }

    @Test
    fun aSelectedPointThatIsGoneAfterAReloadDrawsNothingStale() {
        AppSettings.weightHeightUnit = 0
        val now = System.currentTimeMillis()
        // Each row carries both millis and a date string formatted from the same instant.
        val older = WeightEntity(time = now - 86_400_000L, date = util.DateUtils.formatMillis(now - 86_400_000L, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 70f)
        val latest = WeightEntity(time = now, date = util.DateUtils.formatMillis(now, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f)
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(older, latest) }
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        val chart = screen.viewBinding.weightLineChar
        // a tap on the latest point selects it
        val points = chart.javaClass.getDeclaredField("weightPoints").apply { isAccessible = true }.get(chart) as List<*>
        // mapX turns the point's chart x into a view x, so the tap lands on the latest point.
        val x = chart.mapX((points.last() as com.health.luna.model.chart.WeightPoint).pointX)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        // the latest weight is deleted elsewhere, and the screen reloads with one point
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }
        // Only the older weight is put back, so the reload has one point.
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(older) }
        // Posting WeightChangedEvent on the application-scope bus, keyed by its class name, makes
        // the report reload from the database.
        com.common.android.flowbus.ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(app.event.WeightChangedEvent(), app.event.WeightChangedEvent::class.java.name)
        idle()
        assertEquals(listOf("70.0"), WeightLineChart(chart))
        // Drawing must not throw while the selection still points at the weight that is gone.
        chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun bmiAndChangeFollowTheLatestWeight() {
        AppSettings.userHeight = 160f
        AppSettings.weightHeightUnit = 0
        // One day in milliseconds, written as 24 × 3,600,000.
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(
                WeightEntity(time = now - 3 * day, date = util.DateUtils.formatMillis(now - 3 * day, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 70f),
                WeightEntity(time = now, date = util.DateUtils.formatMillis(now, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f))
        }
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        // Oldest first: 70 from three days ago, then 60 now.
        assertEquals(listOf("70.0", "60.0"), WeightLineChart(screen.viewBinding.weightLineChar))
        // 60 kg at 1.60 m: 23.4; 10 kg down since the last weighing
        assertEquals("23.4", screen.viewBinding.bmiView.binding.tvBmiValue.text.toString())
        // 60 / 1.60² = 23.44 gives the 23.4 above; 70 − 60 = 10 gives the change, shown with no
        // decimals.
        assertEquals("10kg", screen.viewBinding.tvWeightDiff.text.toString())
    }

    @Test
    fun twoWeightsAreListedInTheReportAndItsHistory() {
        AppSettings.weightHeightUnit = 0
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().getWeightDao().insertOrUpdateWeightEntity(
                WeightEntity(time = now - 86_400_000L, date = util.DateUtils.formatMillis(now - 86_400_000L, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 70f),
                WeightEntity(time = now, date = util.DateUtils.formatMillis(now, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f))
        }
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        assertEquals(2, Screens.rows(screen.viewBinding.rvWeightHistory, R.id.tvWeight).size)
        tap(screen.viewBinding.tvMore)
        val history = Robolectric.buildActivity(WeightHistoryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        assertEquals(2, Screens.rows(history.findViewById(R.id.rvWeightHistory)!!, R.id.tvWeight).size)
    }

    @Test
    fun deletingTheDaysOnlyWeightKeepsItsMedicines() {
        AppSettings.weightHeightUnit = 0
        val now = System.currentTimeMillis()
        val weight = WeightEntity(time = now, date = util.DateUtils.formatMillis(now, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f)
        runBlocking(Dispatchers.IO) {
            // The weight is stored with its day's record. The next call adds a medicine to that
            // same record, looked up by the weight's validDate.
            RecordRepository.addWeightWithRecord(weight)
            RecordRepository.modifyRecordWithOtherAdd(now, weight.validDate) { it.medicineList = listOf(1) }
        }
        val history = Robolectric.buildActivity(WeightHistoryActivity::class.java).setup().get()
        idle()
        // the row's delete, then the confirm dialog's OK
        val list = history.findViewById<RecyclerView>(R.id.rvWeightHistory)!!
        assertEquals(1, Screens.rows(list, R.id.tvWeight).size)
        // The only row's delete icon opens the confirm dialog.
        tap(list.getChildAt(0).findViewById<View>(R.id.ivDelete)!!)
        idle()
        tap(history.supportFragmentManager.fragments.filterIsInstance<CommonTipDialog>().single().requireView().findViewById<View>(R.id.tv_ok)!!)
        idle()
        val record = runBlocking(Dispatchers.IO) { RecordRepository.queryRecordWithOtherEntity(weight.validDate) }
        assertEquals(listOf(1), record?.medicineList)
    }

    @Test
    fun theReminderScreenOfWeightSwitchesTheWeightReminder() {
        val screen = Robolectric.buildActivity(WeightReportActivity::class.java).setup().get()
        idle()
        // the toolbar's icons, last three: history, reminder, settings
        val icons = screen.mToolbarBinding.llBg
        // childCount − 2 picks the second-to-last icon, the reminder one in the order above.
        tap(icons.getChildAt(icons.childCount - 2))
        val remind = Robolectric.buildActivity(RemindTimeSetActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        // Both switches are read before the tap and restored in finally, so later tests see them
        // as they were.
        val weight = ReminderRepository.isWeightRemindOn()
        val water = ReminderRepository.isWaterRemindOn()
        try {
            tap(remind.findViewById<View>(R.id.switch_total)!!)
            // The total switch flips only the weight reminder; the water one keeps its state.
            assertEquals(listOf(!weight, water), listOf(ReminderRepository.isWeightRemindOn(), ReminderRepository.isWaterRemindOn()))
        } finally {
            ReminderRepository.setWeightRemindOn(weight)
            ReminderRepository.setWaterRemindOn(water)
        }
    }

    @Test
    fun aTapOnTheFirstWeightSelectsIt() {
        val chart = chartOnScreen()
        val now = System.currentTimeMillis()
        // Ten weights from 10 days ago to 1 day ago, at 70 down to 61 kg. Index 0 of weightPoints
        // is the placeholder, so index 1 is the oldest weight.
        chart.setPoints((10 downTo 1).map { WeightEntity(time = now - it * 86_400_000L, date = util.DateUtils.formatMillis(now - it * 86_400_000L, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f + it) })
        val points = chart.javaClass.getDeclaredField("weightPoints").apply { isAccessible = true }.get(chart) as List<*>
        val x = chart.mapX((points[1] as com.health.luna.model.chart.WeightPoint).pointX)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals(1, chart.javaClass.getDeclaredField("selectedPos").apply { isAccessible = true }.get(chart))
    }

    @Test
    fun weightsGivenBeforeTheChartIsLaidOutGetSpreadLabelsAndStayInView() {
        // layOut = false skips the idle, so setPoints runs before the chart has a size.
        val chart = chartOnScreen(layOut = false)
        val now = System.currentTimeMillis()
        chart.setPoints(listOf(WeightEntity(time = now, date = util.DateUtils.formatMillis(now, "yyyy-MM-dd HH:mm:ss"), addTime = now, weight = 60f)))
        idle()
        val labels = chart.javaClass.getDeclaredField("yAxisInfos").apply { isAccessible = true }.get(chart) as List<*>
        // Six distinct y-axis label values once layout has run.
        assertEquals(6, labels.map { (it as com.health.luna.model.chart.AxisInfo).value }.distinct().size)
        // one weight fits the width, so a drag to the left moves nothing
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 400f, android.view.MotionEvent.ACTION_MOVE to 370f, android.view.MotionEvent.ACTION_MOVE to 100f)) {
            // Down at 400, then moves to 370 and 100: a 300 px drag to the left.
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals(0f, chart.scrollX)
    }

    /**
     * Makes a new chart the whole content of a plain activity at 720 × 400. With layOut set, the
     * looper is idled so the chart is measured and laid out before use.
     */
    private fun chartOnScreen(layOut: Boolean = true): WeightLineChartView {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val chart = WeightLineChartView(activity, null)
        activity.setContentView(chart, android.view.ViewGroup.LayoutParams(720, 400))
        if (layOut) idle()
        return chart
    }

    /** The weights the chart draws (its private point list, less the leading placeholder). */
    @Suppress("FunctionName")
    private fun WeightLineChart(chart: View): List<String> {
        val f = chart.javaClass.getDeclaredField("weightPoints").apply { isAccessible = true }
        return (f.get(chart) as List<*>).map { it as com.health.luna.model.chart.WeightPoint }.filter { it.date.isNotEmpty() }.map { it.weight }
    }
}
