// Stand-in for com.haibin.calendarview.WeekViewPager (CalendarView library, not served): pages of weeks.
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

public final class WeekViewPager extends ViewPager {
    private CalendarViewDelegate mDelegate;
    private boolean isUsingScrollToCalendar;
    private int mWeekCount;

    public WeekViewPager(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        mWeekCount = CalendarUtil.getWeekCount(delegate);
        setAdapter(new WeekAdapter());
        setCurrentItem(positionOf(delegate.mSelectedCalendar), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekSelected(position);
            }
        });
    }

    private int positionOf(Calendar calendar) {
        return Math.max(0, Math.min(mWeekCount - 1, CalendarUtil.getWeekFromCalendarStartWithMinCalendar(calendar, mDelegate)));
    }

    private List<Calendar> weekAt(int position) {
        return CalendarUtil.initCalendarForWeekView(CalendarUtil.getFirstCalendarStartWithMinCalendar(mDelegate, position),
                mDelegate.getCurrentDay(), mDelegate.getWeekStart());
    }

    private void onWeekSelected(int position) {
        List<Calendar> week = weekAt(position);
        if (getVisibility() == VISIBLE && !isUsingScrollToCalendar && mDelegate.getSelectMode() == CalendarViewDelegate.SELECT_MODE_DEFAULT) {
            // Today when the week holds it, else the same weekday as the selection had.
            int index = week.indexOf(mDelegate.getCurrentDay());
            if (index < 0) {
                index = mDelegate.mSelectedCalendar == null ? 0
                        : CalendarUtil.getWeekDiff(CalendarUtil.getWeekFormCalendar(mDelegate.mSelectedCalendar), mDelegate.getWeekStart());
            }
            Calendar calendar = CalendarUtil.getRangeEdgeCalendar(week.get(index), mDelegate);
            LunarCalendar.setupLunarCalendar(calendar);
            mDelegate.mSelectedCalendar = calendar;
            mDelegate.mIndexCalendar = calendar;
            mDelegate.updateSelectCalendarScheme();
            updateSelected();
            if (mDelegate.mInnerListener != null) mDelegate.mInnerListener.onWeekDateSelected(calendar, false);
            if (mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        if (getVisibility() == VISIBLE && mDelegate.mWeekChangeListener != null) {
            mDelegate.mWeekChangeListener.onWeekChange(week);
        }
        isUsingScrollToCalendar = false;
    }

    List<Calendar> getCurrentWeekCalendars() {
        return weekAt(getCurrentItem());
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
        if (mDelegate.mInnerListener != null) mDelegate.mInnerListener.onWeekDateSelected(calendar, false);
        if (invokeListener && mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
    }

    /** Moves to the week of a day chosen elsewhere, without telling the listeners. */
    void updateSelected(Calendar calendar) {
        isUsingScrollToCalendar = positionOf(calendar) != getCurrentItem();
        setCurrentItem(positionOf(calendar), false);
        updateSelected();
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof BaseWeekView) {
                BaseWeekView view = (BaseWeekView) v;
                view.mCurrentItem = view.getSelectedIndex(mDelegate.mSelectedCalendar);
                view.invalidate();
            }
        }
    }

    void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseWeekView) ((BaseWeekView) getChildAt(i)).updateScheme();
        }
    }

    void updateCurrentDate() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseWeekView) ((BaseWeekView) getChildAt(i)).updateCurrentDate();
        }
    }

    void updateRange() {
        mWeekCount = CalendarUtil.getWeekCount(mDelegate);
        isUsingScrollToCalendar = true;
        getAdapter().notifyDataSetChanged();
        isUsingScrollToCalendar = true;
        setCurrentItem(positionOf(mDelegate.mSelectedCalendar), false);
        isUsingScrollToCalendar = false;
        updateSelected();
    }

    void notifyDataSetChanged() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mDelegate == null ? 0 : mDelegate.getCalendarItemHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mDelegate.isWeekViewScrollable() && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDelegate.isWeekViewScrollable() && super.onInterceptTouchEvent(ev);
    }

    private final class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mWeekCount;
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
            BaseWeekView view = mDelegate.createWeekView(getContext());
            ((BaseView) view).setup(mDelegate);
            view.setup(CalendarUtil.getFirstCalendarStartWithMinCalendar(mDelegate, position));
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
