// Stand-in for com.haibin.calendarview.IMonthPage (CalendarView fork, not served): the month pager a month view sits in.
package com.haibin.calendarview;

public interface IMonthPage {
    int getCurItem();

    void setCurItem(int item);
}
