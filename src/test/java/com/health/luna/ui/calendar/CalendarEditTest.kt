package com.health.luna.ui.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.BaseView
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus
import com.haibin.calendarview.Calendar
import androidx.recyclerview.widget.RecyclerView
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.calendar.CalendarFragment
import java.time.LocalDate
import java.util.concurrent.TimeUnit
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CalendarEditTest {
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The month page showing date (scrolled to when it is not in view) and the index of date's cell in it. */
    private fun cellOf(root: View, date: LocalDate): Pair<BaseView, Int> {
        val items = BaseView::class.java.getDeclaredField("mItems").apply { isAccessible = true }
        repeat(4) {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            for (v in allViews(root).filterIsInstance<BaseView>()) {
                @Suppress("UNCHECKED_CAST")
                val i = (items.get(v) as? List<Calendar>)?.indexOfFirst { it.date == date.toString() && it.isCurrentMonth } ?: -1
                if (i >= 0) return v to i
            }
            val down = date > LocalDate.now()
            allViews(root).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, if (down) it.height / 2 else -it.height / 2) }
            idle()
        }
        error("no cell for $date")
    }

    private fun cells(v: BaseView): List<Calendar> {
        @Suppress("UNCHECKED_CAST")
        return BaseView::class.java.getDeclaredField("mItems").apply { isAccessible = true }.get(v) as List<Calendar>
    }

    /** Taps the cell of date, as a finger does. */
    private fun tapDay(root: View, date: LocalDate) {
        val (v, i) = cellOf(root, date)
        val x = (i % 7 + 0.5f) * v.width / 7
        val y = (i / 7 + 0.5f) * v.height / ((cells(v).size + 6) / 7)
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The marks the calendar tab draws on date. */
    private fun marks(root: View, date: LocalDate) = cellOf(root, date).let { (v, i) ->
        cells(v)[i].schemes.orEmpty().map { CalendarRepository.getStatusByType(it.type) }
    }

    @Test
    fun periodStartAndEndAreSaved() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            CalendarRepository.refresh().join()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the home card's calendar, then its edit page: tap the first and the last day of the period, then save
        main.findViewById<View>(R.id.tvCalendar)!!.performClick()
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val tab = calendar.supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT") as CalendarFragment
        tab.binding!!.llEdit.performClick()
        idle()
        val intent = shadowOf(calendar).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(CalendarEditActivity::class.java, intent).setup().get()
        idle()
        val start = LocalDate.now().minusDays(6)
        tapDay(edit.window.decorView, start)
        tapDay(edit.window.decorView, start.plusDays(3))
        edit.binding.tvOk.performClick()
        idle()
        assertTrue(edit.isFinishing)
        val saved = runBlocking(Dispatchers.IO) { SysarioRepository.getSysarioDates() }
        assertEquals((0L..3L).map { start.plusDays(it).toString() }, saved)
        // the calendar tab colours the period, the fertile days, ovulation and the next period
        val root = calendar.window.decorView
        assertEquals(listOf(CalendarStatus.SYSARIO), marks(root, start.plusDays(3)))
        assertEquals(listOf(CalendarStatus.EASY_PREGNANCY), marks(root, start.plusDays(9)))
        assertEquals(listOf(CalendarStatus.OVULATE), marks(root, start.plusDays(14)))
        assertEquals(listOf(CalendarStatus.FORECAST_SYSARIO), marks(root, start.plusDays(28)))
        assertEquals(emptyList<CalendarStatus>(), marks(root, start.plusDays(27)))
    }
}
