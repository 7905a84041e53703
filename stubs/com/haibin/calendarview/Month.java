// Stand-in for com.haibin.calendarview.Month (CalendarView library, not served): one page of the month list.
package com.haibin.calendarview;

import java.io.Serializable;

final class Month implements Serializable {
    private int diff;
    private int count;
    private int month;
    private int year;

    int getDiff() { return diff; }
    void setDiff(int diff) { this.diff = diff; }
    int getCount() { return count; }
    void setCount(int count) { this.count = count; }
    int getMonth() { return month; }
    void setMonth(int month) { this.month = month; }
    int getYear() { return year; }
    void setYear(int year) { this.year = year; }
}
