// Stand-in for com.haibin.calendarview.LunarCalendar (CalendarView library, not served): fills the derived day fields.
package com.haibin.calendarview;

final class LunarCalendar {
    private LunarCalendar() {
    }

    /** The app shows no lunar dates; only the weekday is derived here. */
    static void setupLunarCalendar(Calendar calendar) {
        calendar.setWeek(CalendarUtil.getWeekFormCalendar(calendar));
    }
}
