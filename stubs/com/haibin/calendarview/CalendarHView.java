// Stand-in for com.haibin.calendarview.CalendarHView (CalendarView fork, not served): the calendar whose months page sideways.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class CalendarHView extends CalendarView {
    protected MonthViewPager mMonthPager;
    private YearRecyclerView yearRecyclerView;
    private FrameLayout frameContent;

    public CalendarHView(Context context) {
        super(context);
    }

    public CalendarHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout(Context context) {
        frameContent = new FrameLayout(context);
        addView(frameContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initMonthPage(Context context) {
        mMonthPager = new MonthViewPager(context);
        frameContent.addView(mMonthPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initYearPage(Context context) {
        yearRecyclerView = new YearRecyclerView(context);
        yearRecyclerView.setBackgroundColor(mDelegate.getYearViewBackground());
        frameContent.addView(yearRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6 * mDelegate.getCalendarItemHeight()));
        yearRecyclerView.setOnMonthSelectedListener((year, month) -> {
            closeSelectLayout((year - mDelegate.getMinYear()) * 12 + month - mDelegate.getMinYearMonth());
        });
        yearRecyclerView.setup(mDelegate);
    }

    @Override
    public ViewGroup getMonthPageView() {
        return mMonthPager;
    }

    @Override
    public void setMonthUp(CalendarViewDelegate calendarViewDelegate) {
        mMonthPager.setup(calendarViewDelegate);
    }

    @Override
    public void setMonthWeekBar(WeekBar weekBar) {
        mMonthPager.mWeekBar = weekBar;
    }

    @Override
    public void setMonthCalendarLayout(CalendarLayout calendarLayout) {
    }

    @Override
    public void setMonthCurrentItem(int item, boolean smoothScroll) {
        mMonthPager.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getMonthCurrentItem() {
        return mMonthPager.getCurrentItem();
    }

    @Override
    public ScrollDir getScrollDir() {
        return ScrollDir.Horizontal;
    }

    @Override
    public List<Calendar> getCurrentMonthCalendars() {
        return mMonthPager.getCurrentMonthCalendars();
    }

    @Override
    public void yearGone() {
        yearRecyclerView.setVisibility(GONE);
    }

    @Override
    public void yearShow() {
        yearRecyclerView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isYearShow() {
        return yearRecyclerView.getVisibility() == VISIBLE;
    }

    @Override
    public void clearMonthMultiSelect() {
        mMonthPager.forEachView(v -> v.invalidate());
    }

    @Override
    public void clearMonthSelectRange() {
        mMonthPager.forEachView(v -> v.invalidate());
    }

    @Override
    public void clearMonthSingleSelect() {
        mMonthPager.forEachView(v -> {
            v.mCurrentItem = -1;
            v.invalidate();
        });
    }

    @Override
    public void updateMonthCurrentDate() {
        mMonthPager.forEachView(BaseView::updateCurrentDate);
    }

    @Override
    public void updateMonthDefaultSelect() {
        mMonthPager.updateSelected();
    }

    @Override
    public void updateMonthItemHeight() {
        mMonthPager.forEachView(v -> {
            v.updateItemHeight();
            v.requestLayout();
        });
        mMonthPager.requestLayout();
    }

    @Override
    public void updateMonthScheme() {
        mMonthPager.forEachView(v -> {
            mDelegate.addSchemesFromMap(v.mItems);
            v.invalidate();
        });
    }

    @Override
    public void updateMonthSelected() {
        mMonthPager.updateSelected();
    }

    @Override
    public void updateMonthShowMode() {
        mMonthPager.forEachView(BaseMonthView::updateShowMode);
    }

    @Override
    public void updateMonthStyle() {
        mMonthPager.forEachView(v -> {
            v.updateStyle();
            v.invalidate();
        });
    }

    @Override
    public void updateMonthViewClass() {
        mMonthPager.notifyDataSetChanged();
    }

    @Override
    public void updateMonthWeekStart() {
        mMonthPager.forEachView(BaseMonthView::updateWeekStart);
    }

    @Override
    public void updateYearWeekStart() {
        yearRecyclerView.updateWeekStart();
    }

    @Override
    public void yearUpdate() {
        yearRecyclerView.update();
    }

    @Override
    public void yearUpdateRange() {
        yearRecyclerView.updateRange();
    }

    @Override
    public void yearNotifyDataSetChanged() {
        yearRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void monthUpdateRange() {
        mMonthPager.updateRange();
    }

    @Override
    public void monthNotifyDataSetChanged() {
        mMonthPager.notifyDataSetChanged();
    }

    @Override
    public void monthScrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(calendar.isSameMonth(mDelegate.getCurrentDay()));
        calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);
        mMonthPager.scrollToCalendar(calendar, smoothScroll, invokeListener);
    }

    @Override
    public void monthScrollToCurrent(boolean smoothScroll) {
        mMonthPager.scrollToCalendar(mDelegate.mSelectedCalendar, smoothScroll, getMonthPageView().getVisibility() == VISIBLE);
    }

    @Override
    public void scrollToYear(int year, boolean smoothScroll) {
        yearRecyclerView.scrollToYear(year, smoothScroll);
    }

    @Override
    public void scrollToPre(boolean smoothScroll) {
        if (isYearShow()) {
            yearRecyclerView.setCurrentItem(yearRecyclerView.getCurrentItem() - 1, smoothScroll);
        } else if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() - 1, smoothScroll);
        } else {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    @Override
    public void scrollToNext(boolean smoothScroll) {
        if (isYearShow()) {
            yearRecyclerView.setCurrentItem(yearRecyclerView.getCurrentItem() + 1, smoothScroll);
        } else if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() + 1, smoothScroll);
        } else {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    @Override
    public void setYearViewTextColor(int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor) {
        mDelegate.setYearViewTextColor(curMonthTextColor, otherMonthTextColor, curMonthLunarTextColor);
        yearRecyclerView.updateStyle();
    }

    @Override
    public void setYearBackgroundColor(int color) {
        yearRecyclerView.setBackgroundColor(color);
    }
}
