/*
 * Calendar comparisons where each finer unit also requires every coarser one to match, in each
 * calendar's own time zone.
 */
package util.calendar

import java.util.Calendar

/**
 * Day of year alone repeats every year, so the year check is needed.
 */
fun Calendar.isSameDay(calendar: Calendar) =
    isSameYear(calendar) && (get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR))

fun Calendar.isSameHour(calendar: Calendar) =
    isSameDay(calendar) && (get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY))

fun Calendar.isSameMinute(calendar: Calendar) =
    isSameHour(calendar) && (get(Calendar.MINUTE) == calendar.get(Calendar.MINUTE))

/**
 * The same month number in different years gives false.
 */
fun Calendar.isSameMonth(calendar: Calendar) =
    isSameYear(calendar) && (get(Calendar.MONTH) == calendar.get(Calendar.MONTH))

fun Calendar.isSameYear(calendar: Calendar) =
    (get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
