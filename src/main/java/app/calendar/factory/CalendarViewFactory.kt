/*
 * Supplies the calendar library's month, week-bar, week and year views, picking a class by an
 * integer type code. Each create method maps the code to a view built with the given context. Any
 * code it does not handle gives null, so callers must handle a null view.
 */
package app.calendar.factory

import android.content.Context
import com.haibin.calendarview.DefaultMonthView
import com.haibin.calendarview.DefaultWeekView
import com.haibin.calendarview.DefaultYearView
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.WeekBar
import com.haibin.calendarview.WeekView
import com.haibin.calendarview.YearView
import com.haibin.calendarview.init.OnCalendarViewsCreate
import com.health.luna.ui.calendar.widget.HomeWeekBar
import com.health.luna.ui.calendar.widget.HomeWeekView
import com.health.luna.ui.calendar.widget.RecordWeekView
import com.health.luna.ui.calendar.widget.TabMonthView
import com.health.luna.ui.calendar.widget.TabYearView

class CalendarViewFactory : OnCalendarViewsCreate {

    override fun createMonthView(context: Context, type: Int): MonthView? {
        return when (type) {
            // Code 0 gives the library's own class in each create method, and code 1 gives an app
            // widget.
            0 -> DefaultMonthView(context)
            1 -> TabMonthView(context)
            else -> null
        }
    }

    override fun createWeekBar(context: Context, type: Int): WeekBar? {
        return when (type) {
            0 -> WeekBar(context)
            1 -> HomeWeekBar(context)
            else -> null
        }
    }

    override fun createWeekView(context: Context, type: Int): WeekView? {
        return when (type) {
            0 -> DefaultWeekView(context)
            1 -> HomeWeekView(context)
            // Only the week view has a third code, 2; the other three methods accept just 0 and 1.
            2 -> RecordWeekView(context)
            else -> null
        }
    }

    override fun createYearView(context: Context, type: Int): YearView? {
        return when (type) {
            0 -> DefaultYearView(context)
            1 -> TabYearView(context)
            else -> null
        }
    }

}
