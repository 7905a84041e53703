package com.health.luna.ui.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.BaseView
import com.haibin.calendarview.Calendar
import com.health.luna.repository.CalendarRepository
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** What a finger does on the calendar pages, for the period tests. */
object CalendarTaps {
    /** Runs the main looper (and its clock) a second, letting work on the IO dispatcher post back. */
    fun idle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(70, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The month page showing date (scrolled to when it is not in view) and the index of date's cell in it. */
    fun cellOf(root: View, date: LocalDate): Pair<BaseView, Int> {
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

    fun cells(v: BaseView): List<Calendar> {
        @Suppress("UNCHECKED_CAST")
        return BaseView::class.java.getDeclaredField("mItems").apply { isAccessible = true }.get(v) as List<Calendar>
    }

    /** Taps the cell of date, as a finger does. */
    fun tapDay(root: View, date: LocalDate) {
        val (v, i) = cellOf(root, date)
        val x = (i % 7 + 0.5f) * v.width / 7
        val y = (i / 7 + 0.5f) * v.height / ((cells(v).size + 6) / 7)
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The marks the calendar tab draws on date. */
    fun marks(root: View, date: LocalDate) = cellOf(root, date).let { (v, i) ->
        cells(v)[i].schemes.orEmpty().map { CalendarRepository.getStatusByType(it.type) }
    }
}
