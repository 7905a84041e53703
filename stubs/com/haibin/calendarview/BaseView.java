// Stand-in for com.haibin.calendarview.BaseView (CalendarView library, not served): paints, cells and clicks of a page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    protected CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /** The selected cell, -1 for none. */
    protected int mCurrentItem = -1;
    private float downX, downY;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = CalendarUtil.dipToPx(context, 14);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        updateStyle();
        updateItemHeight();
    }

    /**
     * Day text size stays at the 14dp set in the constructor, because this stub's updateStyle sets
     * only colors; the library's updateStyle also takes the day text sizes from the delegate.
     */
    final void updateStyle() {
        if (mDelegate == null) return;
        mCurMonthTextPaint.setColor(mDelegate.getCurrentMonthTextColor());
        mOtherMonthTextPaint.setColor(mDelegate.getOtherMonthTextColor());
        mSchemeTextPaint.setColor(mDelegate.getSchemeTextColor());
        mSelectTextPaint.setColor(mDelegate.getSelectedTextColor());
        mCurDayTextPaint.setColor(mDelegate.getCurDayTextColor());
        mSchemePaint.setColor(mDelegate.getSchemeThemeColor());
        mSelectedPaint.setColor(mDelegate.getSelectedThemeColor());
    }

    void updateItemHeight() {
        mItemHeight = mDelegate.getCalendarItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPreviewHook() {
    }

    final boolean isInRange(Calendar calendar) {
        return mDelegate != null && CalendarUtil.isCalendarInRange(calendar, mDelegate);
    }

    final void updateCurrentDate() {
        if (mItems == null) return;
        for (Calendar c : mItems) c.setCurrentDay(c.equals(mDelegate.getCurrentDay()));
        invalidate();
    }

    int getSelectedIndex(Calendar calendar) {
        return mItems == null || calendar == null ? -1 : mItems.indexOf(calendar);
    }

    /** The cell under a click, or null. */
    abstract Calendar cellAt(float x, float y);

    abstract void onCellClick(Calendar calendar);

    /**
     * This stub consumes every event and treats an up within 8dp of the down as a cell click. The
     * library's BaseView only records the touch point here, returns false for events with more
     * than one pointer, and leaves the click to the view's own click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = CalendarUtil.dipToPx(getContext(), 8);
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    Calendar calendar = cellAt(event.getX(), event.getY());
                    if (calendar != null) {
                        onCellClick(calendar);
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
