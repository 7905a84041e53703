// Stand-in for com.haibin.calendarview.BaseMonthView (CalendarView library, not served): the cells of one month page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class BaseMonthView extends BaseView {
    IMonthPage iMonthPage;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mLineCount = CalendarUtil.getMonthViewLineCount(year, month, mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode());
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart(), mLineCount);
        for (Calendar c : mItems) LunarCalendar.setupLunarCalendar(c);
        mDelegate.addSchemesFromMap(mItems);
        invalidate();
    }

    final void setSelectedCalendar(Calendar calendar) {
        mCurrentItem = getSelectedIndex(calendar);
    }

    final void updateShowMode() {
        initMonthWithDate(mYear, mMonth);
    }

    final void updateWeekStart() {
        initMonthWithDate(mYear, mMonth);
        setSelectedCalendar(mDelegate.mSelectedCalendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : mLineCount * mItemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mDelegate == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
                continue;
            }
            int x = i % 7 * mItemWidth + getPaddingLeft();
            int y = i / 7 * mItemHeight;
            drawCell(canvas, calendar, i, x, y);
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y);

    @Override
    final Calendar cellAt(float x, float y) {
        if (mItems == null || mItemWidth == 0 || mItemHeight == 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        if (col < 0 || col > 6 || index < 0 || index >= mItems.size()) return null;
        Calendar calendar = mItems.get(index);
        if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
            return null;
        }
        return calendar;
    }

    /** A day of the next or previous month turns the page there. */
    final void turnPageFor(Calendar calendar) {
        if (calendar.isCurrentMonth() || iMonthPage == null) return;
        int cur = iMonthPage.getCurItem();
        iMonthPage.setCurItem(calendar.compareTo(mItems.get(7)) < 0 ? cur - 1 : cur + 1);
    }
}
