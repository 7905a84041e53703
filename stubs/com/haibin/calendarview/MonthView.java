// Stand-in for com.haibin.calendarview.MonthView (CalendarView library, not served): a month page the app draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean isSelected = index == mCurrentItem;
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
            if (drawScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    final void onCellClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            mDelegate.onCellClick(calendar, true);
            return;
        }
        if (mDelegate.isCalendarIntercepted(calendar)) {
            mDelegate.onCellClick(calendar, true);
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        mDelegate.onCellClick(calendar, true);
        turnPageFor(calendar);
        invalidate();
    }

    /** Returns whether onDrawScheme should still run for a selected day with marks. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
