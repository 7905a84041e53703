/*
 * Checks the cycle analysis screen against stored period days. Periods are saved through
 * SysarioRepository, and the calendar refresh is awaited. The screen is then opened either from
 * the ME tab's menu or directly. Texts are read by id from the whole decor view and compared with
 * values worked out from the seeded dates. With a single period, the guide and its three-item
 * example list are expected.
 */
package com.health.luna.ui.sysario

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarTaps.allViews
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.adapter.MineAdapter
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
class CycleAnalysisTest {

    /** The ME tab's menu row titled title, tapped (the generated main layout gives the tab pages no size: the row's click is run). */
    private fun openFromMe(main: MainActivity, title: Int) {
        // Switches the pager to the ME tab without animation so its fragment and menu list exist
        // before the listener is called.
        main.binding.viewPager.setCurrentItem(MainActivity.MainTab.ME.ordinal, false)
        idle()
        (main.meFragment!!.binding!!.oneRecycler.adapter as MineAdapter).itemClickListener!!.onItemClick(title)
    }

    @Test
    fun analysisShowsAverageLengths() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            // Builds an ISO date string offset days from today, so the seeded periods stay in the
            // past whatever day the test runs.
            val day = { offset: Long -> LocalDate.now().plusDays(offset).toString() }
            // periods of 5, 3 and 4 days starting 70, 40 and 10 days ago: cycles of 30 and 30 days
            SysarioRepository.saveSysarioDates((0L until 5L).map { day(it - 70) })
            SysarioRepository.saveSysarioDates((0L until 3L).map { day(it - 40) })
            SysarioRepository.saveSysarioDates((0L until 4L).map { day(it - 10) })
            // The refresh is joined so the derived cycle data is ready before the activity reads
            // it.
            CalendarRepository.refresh().join()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openFromMe(main, R.string.App_sysario_analyze)
        // The intent started by the menu row is replayed to build the analysis activity.
        val screen = Robolectric.buildActivity(SysarioCycleAnalyzeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Walks every view under the decor view, takes the first with the id and returns its text.
        val shown = { id: Int -> allViews(screen.window.decorView).first { it.id == id }.let { (it as TextView).text.toString() } }
        // the last cycle: a 3-day period, 30 days; the average of the last two: 4 and 30 days
        assertEquals(listOf("3", "30"), listOf(shown(R.id.tvCycle1SysarioDay), shown(R.id.tvCycle1CycleDay)))
        // Over the two finished cycles, the period averages (5 + 3) / 2 = 4 days and the cycle (30
        // + 30) / 2 = 30 days.
        assertEquals(listOf("4", "30"), listOf(shown(R.id.tvCycle2SysarioDay), shown(R.id.tvCycle2CycleDay)))
    }

    @Test
    fun withoutAFinishedCycleTheGuideShowsAnExample() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            // A single five-day period 10 days back: no later start closes a cycle.
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 10).toString() })
        }
        val screen = Robolectric.buildActivity(SysarioCycleAnalyzeActivity::class.java).setup().get()
        idle()
        val view = { id: Int -> allViews(screen.window.decorView).first { it.id == id } }
        assertEquals(View.VISIBLE, view(R.id.viewGuide).visibility)
        assertEquals(3, (view(R.id.rvCount) as RecyclerView).adapter!!.itemCount)
    }
}
