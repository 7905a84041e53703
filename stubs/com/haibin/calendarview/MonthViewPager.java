// Stand-in for com.haibin.calendarview.MonthViewPager (CalendarView library, not served): pages of months, side by side.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class MonthViewPager extends ViewPager implements IMonthPage {
    private CalendarViewDelegate mDelegate;
    private boolean isUsingScrollToCalendar;
    WeekBar mWeekBar;

    public MonthViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        setAdapter(new MonthAdapter());
        setCurrentItem(positionOf(delegate.mSelectedCalendar), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthSelected(position);
            }
        });
    }

    private int positionOf(Calendar calendar) {
        return (calendar.getYear() - mDelegate.getMinYear()) * 12 + calendar.getMonth() - mDelegate.getMinYearMonth();
    }

    private void onMonthSelected(int position) {
        Calendar calendar = CalendarUtil.getFirstCalendarFromMonthViewPager(position, mDelegate);
        if (getVisibility() == VISIBLE) {
            if (mDelegate.mYearChangeListener != null && mDelegate.mIndexCalendar != null
                    && calendar.getYear() != mDelegate.mIndexCalendar.getYear()) {
                mDelegate.mYearChangeListener.onYearChange(calendar.getYear());
            }
            mDelegate.mIndexCalendar = calendar;
            if (mDelegate.mMonthChangeListener != null) {
                mDelegate.mMonthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
            }
        }
        if (mDelegate.getSelectMode() == CalendarViewDelegate.SELECT_MODE_DEFAULT && !isUsingScrollToCalendar) {
            mDelegate.mSelectedCalendar = calendar;
            mDelegate.mIndexCalendar = calendar;
            mDelegate.updateSelectCalendarScheme();
            if (getVisibility() == VISIBLE) {
                if (mWeekBar != null) mWeekBar.onDateSelected(calendar, mDelegate.getWeekStart(), false);
                if (mDelegate.mInnerListener != null) mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
                if (mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
            }
        }
        updateSelected();
        isUsingScrollToCalendar = false;
    }

    @Override
    public int getCurItem() {
        return getCurrentItem();
    }

    @Override
    public void setCurItem(int item) {
        setCurrentItem(item, true);
    }

    private BaseMonthView currentView() {
        return (BaseMonthView) findViewWithTag(getCurrentItem());
    }

    List<Calendar> getCurrentMonthCalendars() {
        BaseMonthView view = currentView();
        return view == null ? null : view.mItems;
    }

    void scrollToCalendar(Calendar calendar, boolean smoothScroll, boolean invokeListener) {
        isUsingScrollToCalendar = true;
        mDelegate.mSelectedCalendar = calendar;
        mDelegate.mIndexCalendar = calendar;
        mDelegate.updateSelectCalendarScheme();
        int position = positionOf(calendar);
        if (position == getCurrentItem()) isUsingScrollToCalendar = false;
        setCurrentItem(position, smoothScroll);
        updateSelected();
        if (mDelegate.mInnerListener != null) mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
        if (invokeListener && mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
    }

    /** Moves to the month of a day chosen elsewhere, without telling the listeners. */
    void updateSelected(Calendar calendar) {
        isUsingScrollToCalendar = positionOf(calendar) != getCurrentItem();
        setCurrentItem(positionOf(calendar), false);
        updateSelected();
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) v;
                view.setSelectedCalendar(mDelegate.mSelectedCalendar);
                view.invalidate();
            }
        }
    }

    void forEachView(java.util.function.Consumer<BaseMonthView> action) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseMonthView) action.accept((BaseMonthView) getChildAt(i));
        }
    }

    void notifyDataSetChanged() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    void updateRange() {
        isUsingScrollToCalendar = true;
        notifyDataSetChanged();
        isUsingScrollToCalendar = true;
        setCurrentItem(positionOf(mDelegate.mSelectedCalendar), false);
        isUsingScrollToCalendar = false;
        updateSelected();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : 6 * mDelegate.getCalendarItemHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDelegate.isMonthViewScrollable() && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDelegate.isMonthViewScrollable() && super.onInterceptTouchEvent(ev);
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDelegate.getMonthCount();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int months = mDelegate.getMinYearMonth() - 1 + position;
            BaseMonthView view = mDelegate.newMonthView(getContext());
            view.setup(mDelegate);
            view.iMonthPage = MonthViewPager.this;
            view.setTag(position);
            view.initMonthWithDate(mDelegate.getMinYear() + months / 12, months % 12 + 1);
            view.setSelectedCalendar(mDelegate.mSelectedCalendar);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
