// Stand-in for com.haibin.calendarview.BaseWeekView (CalendarView library, not served): the seven cells of one week page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Shows the week that holds calendar. */
    final void setup(Calendar calendar) {
        mItems = CalendarUtil.initCalendarForWeekView(calendar, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        for (Calendar c : mItems) LunarCalendar.setupLunarCalendar(c);
        mDelegate.addSchemesFromMap(mItems);
        mCurrentItem = getSelectedIndex(mDelegate.mSelectedCalendar);
        invalidate();
    }

    final void updateScheme() {
        mDelegate.addSchemesFromMap(mItems);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : mItemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mDelegate == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            drawCell(canvas, mItems.get(i), i, i * mItemWidth + getPaddingLeft());
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int index, int x);

    @Override
    final Calendar cellAt(float x, float y) {
        if (mItems == null || mItemWidth == 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        return col < 0 || col >= mItems.size() ? null : mItems.get(col);
    }

    @Override
    final void onCellClick(Calendar calendar) {
        if (isInRange(calendar) && !mDelegate.isCalendarIntercepted(calendar)) {
            mCurrentItem = mItems.indexOf(calendar);
        }
        mDelegate.onCellClick(calendar, false);
        invalidate();
    }
}
