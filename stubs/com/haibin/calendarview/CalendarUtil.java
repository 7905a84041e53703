// Stand-in for com.haibin.calendarview.CalendarUtil (CalendarView library, not served): day arithmetic for the views.
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    public static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 1 Sunday ... 7 Saturday, as java.util.Calendar counts. */
    static int getWeekFormCalendar(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.get(java.util.Calendar.DAY_OF_WEEK);
    }

    /** Columns before the given weekday (1 Sunday ... 7 Saturday) in a week that starts on weekStart. */
    static int getWeekDiff(int dayOfWeek, int weekStart) {
        return ((dayOfWeek - weekStart) % 7 + 7) % 7;
    }

    /** Days of the previous month shown before the 1st. */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        Calendar first = new Calendar();
        first.setYear(year);
        first.setMonth(month);
        first.setDay(1);
        return getWeekDiff(getWeekFormCalendar(first), weekStart);
    }

    static int getMonthViewLineCount(int year, int month, int weekStart, int mode) {
        if (mode == CalendarViewDelegate.MODE_ALL_MONTH) return 6;
        int cells = getMonthViewStartDiff(year, month, weekStart) + getMonthDaysCount(year, month);
        return (cells + 6) / 7;
    }

    static Calendar fromMillis(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK));
        return calendar;
    }

    static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return fromMillis(c.getTimeInMillis());
    }

    /** Days from a to b (b later gives a positive count). */
    static int daysBetween(Calendar a, Calendar b) {
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) ONE_DAY);
    }

    /** The cells of a month page: the days before the 1st, the month, and the days after, in whole weeks. */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDay, int weekStart, int lineCount) {
        List<Calendar> items = new ArrayList<>();
        Calendar first = new Calendar();
        first.setYear(year);
        first.setMonth(month);
        first.setDay(1);
        Calendar start = addDays(first, -getMonthViewStartDiff(year, month, weekStart));
        for (int i = 0; i < lineCount * 7; i++) {
            Calendar c = addDays(start, i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(currentDay));
            items.add(c);
        }
        return items;
    }

    /** The seven days of the week that holds calendar. */
    static List<Calendar> initCalendarForWeekView(Calendar calendar, Calendar currentDay, int weekStart) {
        Calendar start = addDays(calendar, -getWeekDiff(getWeekFormCalendar(calendar), weekStart));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar c = addDays(start, i);
            c.setCurrentMonth(c.getYear() == calendar.getYear() && c.getMonth() == calendar.getMonth());
            c.setCurrentDay(c.equals(currentDay));
            items.add(c);
        }
        return items;
    }

    /** First day of the week page at position, counted from the week holding the minimum date. */
    static Calendar getFirstCalendarStartWithMinCalendar(CalendarViewDelegate delegate, int position) {
        Calendar min = delegate.getMinRangeCalendar();
        Calendar start = addDays(min, -getWeekDiff(getWeekFormCalendar(min), delegate.getWeekStart()));
        return addDays(start, position * 7);
    }

    /** Week page of a day, counted from the week holding the minimum date. */
    static int getWeekFromCalendarStartWithMinCalendar(Calendar calendar, CalendarViewDelegate delegate) {
        Calendar first = getFirstCalendarStartWithMinCalendar(delegate, 0);
        return Math.floorDiv(daysBetween(first, calendar), 7);
    }

    static int getWeekCount(CalendarViewDelegate delegate) {
        return getWeekFromCalendarStartWithMinCalendar(delegate.getMaxRangeCalendar(), delegate) + 1;
    }

    /** The first day of the month page at position, marked as today when it is. */
    static Calendar getFirstCalendarFromMonthViewPager(int position, CalendarViewDelegate delegate) {
        Calendar calendar = new Calendar();
        int months = delegate.getMinYearMonth() - 1 + position;
        calendar.setYear(delegate.getMinYear() + months / 12);
        calendar.setMonth(months % 12 + 1);
        calendar.setDay(1);
        if (calendar.isSameMonth(delegate.getCurrentDay())) {
            calendar.setDay(delegate.getCurrentDay().getDay());
        }
        calendar.setCurrentMonth(calendar.isSameMonth(delegate.getCurrentDay()));
        calendar.setCurrentDay(calendar.equals(delegate.getCurrentDay()));
        return getRangeEdgeCalendar(calendar, delegate);
    }

    /** The calendar moved into the selectable range. */
    static Calendar getRangeEdgeCalendar(Calendar calendar, CalendarViewDelegate delegate) {
        if (calendar.compareTo(delegate.getMinRangeCalendar()) < 0) {
            return copyDay(delegate.getMinRangeCalendar(), delegate);
        }
        if (calendar.compareTo(delegate.getMaxRangeCalendar()) > 0) {
            return copyDay(delegate.getMaxRangeCalendar(), delegate);
        }
        return calendar;
    }

    private static Calendar copyDay(Calendar from, CalendarViewDelegate delegate) {
        Calendar c = new Calendar();
        c.setYear(from.getYear());
        c.setMonth(from.getMonth());
        c.setDay(from.getDay());
        c.setCurrentMonth(c.isSameMonth(delegate.getCurrentDay()));
        c.setCurrentDay(c.equals(delegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(c);
        return c;
    }

    static boolean isCalendarInRange(Calendar calendar, CalendarViewDelegate delegate) {
        return calendar.compareTo(delegate.getMinRangeCalendar()) >= 0 && calendar.compareTo(delegate.getMaxRangeCalendar()) <= 0;
    }
}
