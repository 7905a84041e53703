// Stand-in for com.haibin.calendarview.WeekBar (CalendarView library, not served): the row of weekday names.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {
    protected CalendarViewDelegate mDelegate;
    /** The calendar this bar heads. */
    protected CalendarView calendarView;

    public WeekBar(Context context) {
        super(context);
        // Subclasses bring their own children.
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        onWeekStartChange(delegate.getWeekStart());
    }

    public String getClassName() {
        return WeekBar.class.getName();
    }

    /** weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    public void onWeekStartChange(int weekStart) {
        // Labels here come from the locale's short weekday names, whereas the library's WeekBar
        // takes them from its own string-array resource.
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(names[(weekStart - 1 + i) % 7 + 1]);
            }
        }
    }

    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }
}
