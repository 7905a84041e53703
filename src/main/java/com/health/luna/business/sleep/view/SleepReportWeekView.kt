/*
 * Shows a sleep report calendar limited to the span from the earliest stored sleep record up to
 * today, and labels each day in that span with a score. queryWeekReport reads the database on the
 * IO dispatcher, switches to the main thread to reset the calendar range, then computes per-day
 * scores off the main thread and hands them to the calendar as schemes in one call. User
 * selections reach the host as millisecond timestamps through calendarSelectCallback, which stays
 * null until the caller sets it.
 */
package com.health.luna.business.sleep.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.luna.databinding.LayoutReportWeekBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

class SleepReportWeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    internal val binding = LayoutReportWeekBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the construction time until queryWeekReport replaces it with the start time of the
     * first stored sleep row.
     */
    var first: Long = TimeUtils.currentTimeMillis()

    val listener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {

        }

        // Selections made in code also arrive here while the listener is attached, because isClick
        // is ignored. Null calendars are dropped.
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            if (calendar == null) return

            calendarSelectCallback?.invoke(calendar.timeInMillis)
        }
    }

    init {
        binding.calendarView.updateCurrentDate()
        binding.calendarView.setOnCalendarSelectListener(listener)

        // Mirror the calendar when the layout direction is right-to-left
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // A negative scaleX flips the whole calendar view horizontally, including its drawn
            // text.
            binding.calendarView.scaleX = -1f
        }
    }

    var calendarSelectCallback: ((Long) -> Unit)? = null

    val currentSelectTime: Long get() = binding.calendarView.selectedCalendar.timeInMillis

    /**
     * The score text rides in the scheme field, and schemeColor is set to 0 for every day.
     */
    private fun createCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        return Calendar().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            schemeColor = 0
            scheme = text
        }
    }

    fun queryWeekReport(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            // With no stored rows the method exits before touching the range or the schemes, so
            // the calendar keeps its previous state.
            if (SQLDatabase.getInstance().sleepDao.loadCount() <= 0) return@launch

            val queryAll = SQLDatabase.getInstance().sleepDao.queryAll()

            // The earliest day of the range is the startTime of whichever row queryAll returns
            // first, so the range depends on that query's ordering.
            first = queryAll.first().startTime
            val end = TimeUtils.currentTimeMillis()

            val firstCalendar = java.util.Calendar.getInstance().apply { timeInMillis = first }
            val firstYear = firstCalendar[java.util.Calendar.YEAR]
            // java.util.Calendar months start at 0 but the calendar library expects 1 to 12, so a
            // MONTH value of 2 becomes 3.
            val firstMonth = firstCalendar[java.util.Calendar.MONTH] + 1
            val firstDay = firstCalendar[java.util.Calendar.DAY_OF_MONTH]

            val endCalendar = java.util.Calendar.getInstance().apply { timeInMillis = end }
            val endYear = endCalendar[java.util.Calendar.YEAR]
            val endMonth = endCalendar[java.util.Calendar.MONTH] + 1
            val endDay = endCalendar[java.util.Calendar.DAY_OF_MONTH]

            withContext(Dispatchers.Main) {
                // Detach the listener while the range changes so no selection is reported
                binding.calendarView.setOnCalendarSelectListener(null)
                binding.calendarView.updateCurrentDate()
                binding.calendarView.setRange(firstYear, firstMonth, firstDay, endYear, endMonth, endDay)
                binding.calendarView.scrollToCurrent(false)
                // Posting the reattach defers it until after the messages already queued on the
                // main thread have run.
                binding.calendarView.post { binding.calendarView.setOnCalendarSelectListener(listener) }
            }

            val map = linkedMapOf<String, Calendar>()

            // The nested loops visit every day from the first record's day to today inclusive. For
            // example, starting on day 30 of month 12 and ending on day 2 of month 1 the next
            // year, they visit 30 and 31, then 1 and 2.
            for (year in firstYear..endYear) {
                val minMonth = if (year == firstYear) firstMonth else 1
                val maxMonth = if (year == endYear) endMonth else 12

                for (month in minMonth..maxMonth) {
                    val minDay = if (year == firstYear && month == firstMonth) firstDay else 1
                    // Only the final month is cut at today's day. Other months run to their full
                    // length from CalendarUtil, which counts leap-year Februaries.
                    val maxDay = if (year == endYear && month == endMonth) endDay else CalendarUtil.getMonthDaysCount(
                        year,
                        month
                    )

                    for (day in minDay..maxDay) {
                        // set keeps the current time of day, so the start-of-day and end-of-day
                        // helpers are needed to bound the query to the whole day.
                        val startCalendar = java.util.Calendar.getInstance().apply { set(year, month - 1, day) }
                        val dayStarMillis = DateUtils.getStartOfDay(startCalendar.timeInMillis)
                        val endOfDay = DateUtils.getEndOfDay(startCalendar.timeInMillis)
                        // Int.MAX_VALUE as the limit asks for every sleep that ends within the
                        // day.
                        val daySleeps = SQLDatabase.getInstance().sleepDao.queryLatestSleepDataByEndTime(dayStarMillis, endOfDay, Int.MAX_VALUE)

                        // Days with no sleep, or only sleeps without classify events, keep the
                        // score "0".
                        var score = "0"

                        if (daySleeps.isNotEmpty()) {
                            val daySleepIncludeEvents = arrayListOf<SleepEntity>()

                            daySleeps.forEach { sleepData ->
                                val sleepClassifyEvents = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(sleepData.id)
                                if (sleepClassifyEvents.isNotEmpty()) {
                                    daySleepIncludeEvents.add(sleepData)
                                }
                            }

                            // pick the longest sleep that has classify events
                            if (daySleepIncludeEvents.isNotEmpty()) {
                                var longestDuration = 0L
                                var indexOfLongest = 0

                                daySleepIncludeEvents.forEachIndexed { index, sleepData ->
                                    val duration = sleepData.endTime - sleepData.startTime
                                    // The strict comparison keeps the earlier entry on equal
                                    // durations. If all durations are zero or negative, index 0 is
                                    // used.
                                    if (duration > longestDuration) {
                                        longestDuration = duration
                                        indexOfLongest = index
                                    }
                                }

                                val events = SQLDatabase.getInstance().sleepDao.querySleepClassifyEvent(daySleepIncludeEvents[indexOfLongest].id)

                                var mean = 0

                                events.forEach {
                                    mean += it.confidence
                                }

                                // mean actually holds the sum, and the division truncates. For
                                // confidences 70 and 81, 151 / 2 = 75.5 becomes "75". events is
                                // non-empty here because this sleep was chosen for having classify
                                // events.
                                val scoreValue = ((mean*1f) / events.size).toInt()
                                score = scoreValue.toString()
                            }
                        }

                        val newSchemes = createCalendar(year, month, day, score)
                        // Keying by the calendar's string form gives one entry per day, and the
                        // linked map keeps the days in order.
                        map[newSchemes.toString()] = newSchemes
                    }
                }
            }


            withContext(Dispatchers.Main) {
                // The whole map is delivered in one call on the main thread, after all days have
                // been scored.
                binding.calendarView.setSchemeDate(map)
            }
        }
    }

}
