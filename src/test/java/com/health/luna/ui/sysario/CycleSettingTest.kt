/*
 * Checks that a longer cycle in the period settings moves the next-period prediction on the home
 * card. The test seeds one period 20 days back with a 28-day cycle and opens the settings through
 * the ME menu. It then drags the cycle wheel from 28 to 30 and leaves with back. Finally it
 * compares the home card's prediction with a date 10 days ahead.
 */
package com.health.luna.ui.sysario

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.HomeSysarioFragment
import com.health.luna.ui.main.me.adapter.MineAdapter
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.DateUtils
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CycleSettingTest {

    /** The cycle length is kept in the key-value store, which outlives the test. */
    @After
    fun usualCycle() {
        // normalCycleDays is the repository's own default, so later tests see the usual length.
        SysarioRepository.cycleDays = SysarioRepository.normalCycleDays
    }

    @Test
    fun longerCycleMovesThePrediction() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            // The cycle, period and luteal lengths are set before the dates are saved and the
            // calendar refreshed, so the refresh works from them.
            SysarioRepository.cycleDays = 28
            SysarioRepository.sysarioDays = 5
            SysarioRepository.lutealLength = 14
            // Five period days from 20 days ago. With 28 days the next start is 8 days ahead; with
            // 30 it is 10.
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 20).toString() })
            CalendarRepository.refresh().join()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.viewPager.setCurrentItem(MainActivity.MainTab.ME.ordinal, false)
        idle()
        // the ME menu's period data row (the generated main layout gives the tab pages no size: the row's click is run)
        (main.meFragment!!.binding!!.oneRecycler.adapter as MineAdapter).itemClickListener!!.onItemClick(R.string.App_sysario_data)
        val setting = Robolectric.buildActivity(SysarioSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // open the cycle length wheel and drag it up by two steps: 28 to 30 days, then back
        tap(setting.binding.llCycle)
        idle()
        val picker = setting.binding.cycleLengthPicker
        // One wheel step is taken as 40 dp in pixels. The xhdpi qualifier gives a density of 2, so
        // the step is 80 px.
        val step = 40 * setting.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Down at 3 steps and up at one pixel above 1 step: an upward drag of 2 steps plus 1 px,
        // 161 px here.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 3 * step, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, step - 1, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, step - 1, 0))
        // The stored length is checked only after the screen is left with back.
        setting.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(30, SysarioRepository.cycleDays)
        // the home card now names the next period 30 days after the last start, 10 days from today
        main.binding.viewPager.setCurrentItem(MainActivity.MainTab.HOME.ordinal, false)
        idle()
        // The home card is found among the main activity's fragments by type.
        val card = (main.supportFragmentManager.fragments.first { it is HomeSysarioFragment }).requireView()
        // The expected text is built from the same string resource and date formatter as the card,
        // so only the date has to agree.
        assertEquals(
            main.getString(R.string.App_Sysario_Text12, DateUtils.formatDateLocalized(LocalDate.now().plusDays(10).toString())),
            card.findViewById<TextView>(R.id.tvSysarioPredict)!!.text.toString()
        )
    }
}
