/*
 * Event carrying a calendarview Calendar and three integer coordinates, with value semantics
 * written by hand. Two events are equal only when all four fields match.
 */
package app.event

import com.haibin.calendarview.Calendar

class WeekSelectEvent(val x : Int,val centerX : Int, val calendar : Calendar, val centerY:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekSelectEvent) return false

        if (x != other.x) return false
        if (calendar != other.calendar) return false
        if (centerX != other.centerX) return false
        if (centerY != other.centerY) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in the order x, calendar, centerX, centerY with a multiplier of
        // 31. For example, values 1, calendar hash 0, 2 and 3 give ((1*31+0)*31+2)*31+3 = 29856.
        var result = x.hashCode()
        result = 31 * result + calendar.hashCode()
        result = 31 * result + centerX
        result = 31 * result + centerY
        return result
    }

    override fun toString(): String {
        return "FloWeekSelectEvent(x=$x, calendar=$calendar, cx=$centerX, cy=$centerY)"
    }
}
