// Stand-in for com.haibin.calendarview.ScrollDir (CalendarView fork, not served): which way the month pages move.
package com.haibin.calendarview;

public enum ScrollDir {
    Horizontal, Vertical
}
