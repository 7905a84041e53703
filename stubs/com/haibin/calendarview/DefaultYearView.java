// Stand-in for com.haibin.calendarview.DefaultYearView (CalendarView library, not served): a plain small month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.text.DateFormatSymbols;

public final class DefaultYearView extends YearView {

    public DefaultYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        // Month names come from the device locale through DateFormatSymbols, while the library's
        // DefaultYearView reads them from its own string array resource.
        canvas.drawText(DateFormatSymbols.getInstance().getShortMonths()[month - 1], x, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int x, int y, int width, int height, int week) {
        canvas.drawText(DateFormatSymbols.getInstance().getShortWeekdays()[week + 1].substring(0, 1), x + width / 2f, y + height - 4, mWeekTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }
}
