// Stand-in for com.haibin.calendarview.CalendarView (CalendarView fork, not served): the calendar base that CalendarHView and CalendarVView fill in.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week bar, a week pager and the month and year pages a subclass builds. The layout attributes it reads are
 * listed on CalendarViewDelegate.
 */
public abstract class CalendarView extends LinearLayout {
    protected final CalendarViewDelegate mDelegate;
    protected WeekViewPager mWeekPager;
    protected WeekBar mWeekBar;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mDelegate.initSelection();
        mWeekBar = mDelegate.createWeekBar(context);
        mWeekBar.calendarView = this;
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDelegate.getWeekBarHeight()));
        mWeekPager = new WeekViewPager(context);
        addView(mWeekPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflateLayout(context);
        initMonthPage(context);
        initYearPage(context);
        mDelegate.mInnerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                mWeekPager.updateSelected(calendar);
                mWeekBar.onDateSelected(calendar, mDelegate.getWeekStart(), isClick);
            }

            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                updateMonthSelected();
                mWeekBar.onDateSelected(calendar, mDelegate.getWeekStart(), isClick);
            }
        };
        mWeekPager.setup(mDelegate);
        setMonthUp(mDelegate);
        setMonthWeekBar(mWeekBar);
        if (mDelegate.getShowMode() == CalendarViewDelegate.MODE_ONLY_WEEK_VIEW) {
            getMonthPageView().setVisibility(GONE);
        } else {
            mWeekPager.setVisibility(GONE);
        }
        yearGone();
        mWeekBar.setup(mDelegate);
        setMonthCurrentItem(getCurPosition(), false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof CalendarLayout) setMonthCalendarLayout((CalendarLayout) getParent());
    }

    // what a subclass supplies -----------------------------------------------------------------------------
    public abstract void inflateLayout(Context context);

    public abstract void initMonthPage(Context context);

    public abstract void initYearPage(Context context);

    public abstract ViewGroup getMonthPageView();

    public abstract void setMonthUp(CalendarViewDelegate calendarViewDelegate);

    public abstract void setMonthWeekBar(WeekBar weekBar);

    public abstract void setMonthCalendarLayout(CalendarLayout calendarLayout);

    public abstract void setMonthCurrentItem(int item, boolean smoothScroll);

    public abstract int getMonthCurrentItem();

    public abstract ScrollDir getScrollDir();

    public abstract List<Calendar> getCurrentMonthCalendars();

    public abstract void yearGone();

    public abstract void yearShow();

    public abstract boolean isYearShow();

    public abstract void clearMonthMultiSelect();

    public abstract void clearMonthSelectRange();

    public abstract void clearMonthSingleSelect();

    public abstract void updateMonthCurrentDate();

    public abstract void updateMonthDefaultSelect();

    public abstract void updateMonthItemHeight();

    public abstract void updateMonthScheme();

    public abstract void updateMonthSelected();

    public abstract void updateMonthShowMode();

    public abstract void updateMonthStyle();

    public abstract void updateMonthViewClass();

    public abstract void updateMonthWeekStart();

    public abstract void updateYearWeekStart();

    public abstract void yearUpdate();

    public abstract void yearUpdateRange();

    public abstract void yearNotifyDataSetChanged();

    public abstract void monthUpdateRange();

    public abstract void monthNotifyDataSetChanged();

    public abstract void monthScrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener);

    public abstract void monthScrollToCurrent(boolean smoothScroll);

    public abstract void scrollToYear(int year, boolean smoothScroll);

    public abstract void scrollToPre(boolean smoothScroll);

    public abstract void scrollToNext(boolean smoothScroll);

    public abstract void setYearViewTextColor(int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor);

    public abstract void setYearBackgroundColor(int color);

    // the public calendar ----------------------------------------------------------------------------------
    public int getCurYear() {
        return mDelegate.getCurrentDay().getYear();
    }

    public int getCurMonth() {
        return mDelegate.getCurrentDay().getMonth();
    }

    public int getCurDay() {
        return mDelegate.getCurrentDay().getDay();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    /** The month page of the selected day. */
    public int getCurPosition() {
        Calendar c = mDelegate.mSelectedCalendar;
        return (c.getYear() - mDelegate.getMinYear()) * 12 + c.getMonth() - mDelegate.getMinYearMonth();
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return mWeekPager.getCurrentWeekCalendars();
    }

    public List<Calendar> getMultiSelectCalendars() {
        return mDelegate.getMultiSelectCalendars();
    }

    public Map<String, String> getReplenishCalendars() {
        return mDelegate.replenishCalendars;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
        if (!CalendarUtil.isCalendarInRange(mDelegate.mSelectedCalendar, mDelegate)) {
            mDelegate.mSelectedCalendar = CalendarUtil.getRangeEdgeCalendar(mDelegate.mSelectedCalendar, mDelegate);
            mDelegate.mIndexCalendar = mDelegate.mSelectedCalendar;
        }
        mWeekPager.updateRange();
        monthUpdateRange();
        yearUpdateRange();
    }

    public void updateCurrentDate() {
        mDelegate.updateCurrentDay();
        updateMonthCurrentDate();
        mWeekPager.updateCurrentDate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!calendar.isAvailable() || !CalendarUtil.isCalendarInRange(calendar, mDelegate)) return;
        if (mDelegate.isCalendarIntercepted(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        calendar.setCurrentMonth(calendar.isSameMonth(mDelegate.getCurrentDay()));
        calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.scrollToCalendar(calendar, smoothScroll, invokeListener);
        } else {
            monthScrollToCalendar(year, month, day, smoothScroll, invokeListener);
        }
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = new Calendar();
        today.setYear(getCurYear());
        today.setMonth(getCurMonth());
        today.setDay(getCurDay());
        today.setCurrentMonth(true);
        today.setCurrentDay(true);
        LunarCalendar.setupLunarCalendar(today);
        if (!CalendarUtil.isCalendarInRange(today, mDelegate)) return;
        if (mDelegate.isCalendarIntercepted(today)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(today, false);
            return;
        }
        if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.scrollToCalendar(today, smoothScroll, true);
        } else {
            mDelegate.mSelectedCalendar = today;
            mDelegate.mIndexCalendar = today;
            mDelegate.updateSelectCalendarScheme();
            mWeekPager.updateSelected(today);
            monthScrollToCurrent(smoothScroll);
        }
        mWeekBar.onDateSelected(today, mDelegate.getWeekStart(), false);
    }

    /** The marks of the days, by date (yyyy-MM-dd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates == null ? null : new HashMap<>(schemeDates);
        onSchemesChanged();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null || !calendar.hasScheme()) return;
        if (mDelegate.mSchemeDatesMap == null) mDelegate.mSchemeDatesMap = new HashMap<>();
        mDelegate.mSchemeDatesMap.put(calendar.toString(), calendar);
        onSchemesChanged();
    }

    /** Redraws the month and week views after the schemes of their days were changed in place. */
    public void update() {
        onSchemesChanged();
    }

    private void onSchemesChanged() {
        mDelegate.updateSelectCalendarScheme();
        mWeekPager.updateScheme();
        updateMonthScheme();
        yearUpdate();
    }

    /**
     * Sets the multi-select days (after clearing the old ones when clear is set) and the replenished days; each
     * selected day shows its own marks of schemeType.
     */
    public void putMultiSelect(List<Calendar> calendars, Map<String, String> replenish, boolean clear, int schemeType) {
        List<Calendar> list = new ArrayList<>(calendars);
        if (clear) mDelegate.mSelectedCalendars.clear();
        for (Calendar c : list) mDelegate.mSelectedCalendars.put(c.toString(), c);
        mDelegate.replenishCalendars = replenish == null ? new HashMap<>() : replenish;
        mDelegate.multiSelectSchemeType = schemeType;
        updateMonthSelected();
    }

    /** Adds days to the multi-select without telling the listener. */
    public void putTempMultiSelect(List<Calendar> calendars) {
        for (Calendar c : calendars) mDelegate.mSelectedCalendars.put(c.toString(), c);
        updateMonthSelected();
    }

    public boolean isYearSelectLayoutVisible() {
        return isYearShow();
    }

    public void showSelectLayout(int year) {
        mDelegate.isShowYearSelectedLayout = true;
        getMonthPageView().setVisibility(GONE);
        mWeekPager.setVisibility(GONE);
        yearShow();
        scrollToYear(year, false);
        if (mDelegate.mYearViewChangeListener != null) mDelegate.mYearViewChangeListener.onYearViewChange(false);
    }

    /** Closes the year list on the month page at position. */
    public void closeSelectLayout(int position) {
        mDelegate.isShowYearSelectedLayout = false;
        yearGone();
        if (mDelegate.getShowMode() == CalendarViewDelegate.MODE_ONLY_WEEK_VIEW) {
            mWeekPager.setVisibility(VISIBLE);
            Calendar first = CalendarUtil.getFirstCalendarFromMonthViewPager(position, mDelegate);
            mWeekPager.scrollToCalendar(first, false, true);
        } else {
            getMonthPageView().setVisibility(VISIBLE);
            setMonthCurrentItem(position, false);
        }
        if (mDelegate.mYearViewChangeListener != null) mDelegate.mYearViewChangeListener.onYearViewChange(true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mDelegate.mCalendarMultiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mDelegate.mWeekChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mDelegate.mYearViewChangeListener = listener;
    }

    /** Where "today" comes from; updateCurrentDate reads it. */
    public void setOnCurrentTimeListener(OnCurrentTimeListener listener) {
        mDelegate.mCurrentTimeListener = listener;
    }

    // listeners ------------------------------------------------------------------------------------------
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnCurrentTimeListener {
        long onCurrentTime();
    }

    interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }
}
