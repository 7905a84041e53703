/*
 * Custom week header for the home calendar that labels seven TextView columns with weekday names
 * shifted to the chosen first day of the week. When there is a current week, the column holding
 * today's date shows a highlighted Today label instead. Selecting a date re-runs the same
 * relabeling, so the marker follows the displayed week.
 */
package com.health.luna.ui.calendar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

import java.util.List;

public class HomeWeekBar extends WeekBar {
    String[] weeks;

    private int mPreSelectedIndex;
    public HomeWeekBar(Context context) {
        super(context);
        // Labels are loaded before inflation; the inflated layout supplies the TextView children
        // that onWeekStartChange casts and relabels.
        weeks = getContext().getResources().getStringArray(R.array.week_array_text);
        LayoutInflater.from(context).inflate(R.layout.layout_week_bar_home, this, true);
    }

    /**
     * Maps a column to a name in weeks, which is in Sunday-first order. Start day 1 uses the index
     * as is. Start day 2 shifts forward by one, so column 0 gets weeks[1] and column 6 wraps to
     * weeks[0]. Any other value shifts back one, so column 0 gets weeks[6]. Assumes seven entries.
     */
    private String getWeekString(int index,int weekStartDay) {
        if (weekStartDay == 1) {
            return weeks[index];
        }else if (weekStartDay == 2) {
            return index ==6 ? weeks[0] : weeks[index+1];
        }else {
            return index == 0 ? weeks[6] : weeks[index- 1];
        }
    }

    @Override
    public String getClassName() {
        return "com.health.luna.ui.calendar.widget.HomeWeekBar";
    }

    /**
     * Select the starting day of the week
     * @param weekStartDay 1-Sunday start,2-Monday start
     */
    @Override
    public void onWeekStartChange(int weekStartDay) {
        // Without mDelegate.mIndexCalendar there is no week to compare against today, so every
        // column gets a plain name.
        if (mDelegate.mIndexCalendar == null) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView tv = (TextView) getChildAt(i);
                tv.setText(getWeekString(i,weekStartDay));
                tv.setTextColor(ContextCompat.getColor(calendarView.getContext(), R.color.t3));
            }
            return;
        }
        List<Calendar> currentWeekCalendars = calendarView.getCurrentWeekCalendars();
        for (int i = 0; i < currentWeekCalendars.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            if (currentWeekCalendars.get(i).getDate().equals(mDelegate.getCurrentDay().getDate())) {
                tv.setText(calendarView.getContext().getString(R.string.App_Date_Today));
                tv.setTextColor(ContextCompat.getColor(calendarView.getContext(), R.color.t2));
            } else {
                tv.setText(getWeekString(i,weekStartDay));
                tv.setTextColor(ContextCompat.getColor(calendarView.getContext(), R.color.t3));
            }
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStartDay, boolean isClick) {

        onWeekStartChange(weekStartDay);
    }

}
