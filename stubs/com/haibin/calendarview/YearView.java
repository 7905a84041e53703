// Stand-in for com.haibin.calendarview.YearView (CalendarView library, not served): one small month of the year page, drawn by the app.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class YearView extends View {
    protected CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected List<Calendar> mItems;
    protected int mYear;
    protected int mMonth;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected int mMonthViewTop;
    protected int mWeekHeight;

    public YearView(Context context) {
        super(context);
        float small = CalendarUtil.dipToPx(context, 9);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint, mMonthTextPaint, mWeekTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(small);
        }
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mMonthTextPaint.setTextSize(CalendarUtil.dipToPx(context, 13));
        mSchemePaint.setAntiAlias(true);
        mSelectedPaint.setAntiAlias(true);
        mMonthViewTop = CalendarUtil.dipToPx(context, 24);
        mWeekHeight = CalendarUtil.dipToPx(context, 14);
    }

    final void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.getYearViewDayTextColor());
        mOtherMonthTextPaint.setColor(delegate.getOtherMonthTextColor());
        mSchemeTextPaint.setColor(delegate.getYearViewSchemeTextColor());
        mSelectTextPaint.setColor(delegate.getSelectedTextColor());
        mCurDayTextPaint.setColor(delegate.getCurDayTextColor());
        mMonthTextPaint.setColor(delegate.getYearViewMonthTextColor());
        mWeekTextPaint.setColor(delegate.getOtherMonthTextColor());
        mSchemePaint.setColor(delegate.getSchemeThemeColor());
        mSelectedPaint.setColor(delegate.getSelectedThemeColor());
    }

    final void init(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart(), 6);
        mDelegate.addSchemesFromMap(mItems);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = mMonthViewTop + mWeekHeight + width * 6 / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mItemWidth = width / 7;
        mItemHeight = (getHeight() - mMonthViewTop - mWeekHeight) / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        Paint.FontMetrics mfm = mMonthTextPaint.getFontMetrics();
        mMonthTextBaseLine = mMonthViewTop / 2f - mfm.descent + (mfm.bottom - mfm.top) / 2;
        onPreviewHook();
        onDrawMonth(canvas, mYear, mMonth, getPaddingLeft(), 0, width, mMonthViewTop);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, getPaddingLeft() + i * mItemWidth, mMonthViewTop, mItemWidth, mWeekHeight,
                    (mDelegate.getWeekStart() - 1 + i) % 7);
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) continue;
            int x = getPaddingLeft() + i % 7 * mItemWidth;
            int y = mMonthViewTop + mWeekHeight + i / 7 * mItemHeight;
            boolean isSelected = calendar.equals(mDelegate.mSelectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    /** week: 0 Sunday ... 6 Saturday. */
    protected abstract void onDrawWeek(Canvas canvas, int x, int y, int width, int height, int week);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
