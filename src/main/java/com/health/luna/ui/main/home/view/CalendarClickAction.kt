/*
 * Click handler usable as a plain (View) -> Unit function: each click logs a calendar-click
 * analytics event, then opens the calendar screen.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.view.View

import com.health.luna.track.EventReport
import com.health.luna.ui.calendar.CalendarActivity

class CalendarClickAction(private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Home_Top_Right_Calendar_Click")
        context.startActivity(Intent(context, CalendarActivity::class.java))
    }
}
