// Stand-in for com.haibin.calendarview.MultiMonthView (CalendarView fork, not served): a month page with many selected days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiMonthView extends BaseMonthView {

    public MultiMonthView(Context context) {
        super(context);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y) {
        Calendar selected = mDelegate.mSelectedCalendars.get(calendar.toString());
        boolean isSelected = selected != null;
        if (isSelected && selected != calendar) takeSchemes(calendar, selected, mDelegate.multiSelectSchemeType);
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true, hasScheme, calendar.isCurrentDay());
        if (hasScheme && drawScheme) {
            onDrawScheme(canvas, calendar, x, y, isSelected);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** The cell shows the selected day's own marks of that type in place of its own. */
    private static void takeSchemes(Calendar cell, Calendar selected, int type) {
        if (type < 0) return;
        List<Calendar.Scheme> schemes = new ArrayList<>();
        if (cell.getSchemes() != null) {
            for (Calendar.Scheme s : cell.getSchemes()) if (s.getType() != type) schemes.add(s);
        }
        if (selected.getSchemes() != null) {
            for (Calendar.Scheme s : selected.getSchemes()) if (s.getType() == type) schemes.add(s);
        }
        cell.setSchemes(schemes);
    }

    @Override
    final void onCellClick(Calendar calendar) {
        mDelegate.onCellClick(calendar, true);
        invalidate();
    }

    /** Returns whether onDrawScheme should still run for the selected day. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme, boolean isToday);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
