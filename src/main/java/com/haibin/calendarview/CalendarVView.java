/*
 * A vertical calendar that lays out its month list and year list as RecyclerViews from its own
 * layout, and passes the base class's month and year calls on to them. Most overrides forward one
 * to one to mMonthPager or yearRecyclerView. Previous and next step whichever is showing: the year
 * selection, then the week pager, then the month list. The year list reports the year of its first
 * visible row, and a month picked there becomes the index calendar before the selection layout
 * closes on that month's position. Both lists stay null until initMonthPage and initYearPage find
 * them in the inflated layout.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CalendarVView extends CalendarView {

    /**
     * Month list found by the id vp_month; it stays null until initMonthPage runs, so every month
     * forwarding method depends on that call.
     */
    protected MonthRecyclerView mMonthPager;

    /**
     * Year list found by the id selectLayout in initYearPage; the methods that use it without a
     * null check need that call first.
     */
    private YearRecyclerView yearRecyclerView;

    public CalendarVView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarVView(@NonNull Context context) {
        super(context);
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
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return yearRecyclerView.getVisibility() == VISIBLE;
    }

    @Override
    public void clearMonthMultiSelect() {
        mMonthPager.clearMultiSelect();
    }

    @Override
    public void clearMonthSelectRange() {
        mMonthPager.clearSelectRange();
    }

    @Override
    public void clearMonthSingleSelect() {
        mMonthPager.clearSingleSelect();
    }

    @Override
    public void updateMonthCurrentDate() {
        mMonthPager.updateCurrentDate();
    }

    @Override
    public void updateMonthDefaultSelect() {
        mMonthPager.updateDefaultSelect();
    }

    @Override
    public void updateMonthItemHeight() {
        mMonthPager.updateItemHeight();
    }

    @Override
    public void updateMonthScheme() {
        mMonthPager.updateScheme();
    }

    @Override
    public void updateMonthSelected() {
        mMonthPager.updateSelected();
    }

    @Override
    public void updateMonthShowMode() {
        mMonthPager.updateShowMode();
    }

    @Override
    public void updateMonthStyle() {
        mMonthPager.updateStyle();
    }

    @Override
    public void updateMonthViewClass() {
        mMonthPager.updateMonthViewClass();
    }

    @Override
    public void updateMonthWeekStart() {
        mMonthPager.updateWeekStart();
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
        mMonthPager.scrollToCalendar(year, month, day, smoothScroll, invokeListener);
    }

    @Override
    public void monthScrollToCurrent(boolean smoothScroll) {
        mMonthPager.scrollToCurrent(smoothScroll);
    }

    @Override
    public void scrollToYear(int year, boolean smoothScroll) {
        // When the year list is hidden the request is dropped, not saved for later, so a year list
        // shown later does not jump to this year.
        if (yearRecyclerView.getVisibility() != VISIBLE) return;
        yearRecyclerView.scrollToYear(year, smoothScroll);
    }

    @Override
    public void scrollToPre(boolean smoothScroll) {
        // The checks run in this order, so a visible year selection wins over the week pager, and
        // the month list moves only when neither is showing.
        if (isYearSelectLayoutVisible()) {
            yearRecyclerView.setCurrentItem(yearRecyclerView.getCurrentItem() - 1, smoothScroll);
        } else if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() - 1, smoothScroll);
        } else {
            setMonthCurrentItem(getMonthCurrentItem() - 1, smoothScroll);
        }
    }

    @Override
    public ScrollDir getScrollDir() {
        return ScrollDir.Vertical;
    }

    @Override
    public void scrollToNext(boolean smoothScroll) {
        // Same order as scrollToPre, but it moves one item forward.
        if (isYearSelectLayoutVisible()) {
            yearRecyclerView.setCurrentItem(yearRecyclerView.getCurrentItem() + 1, smoothScroll);
        } else if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() + 1, smoothScroll);
        } else {
            setMonthCurrentItem(getMonthCurrentItem() + 1, smoothScroll);
        }
    }

    @Override
    public List<Calendar> getCurrentMonthCalendars() {
        return mMonthPager.getCurrentMonthCalendars();
    }

    @Override
    public void inflateLayout(Context context) {
        // Passing true attaches the inflated views to this view, which lets the later findViewById
        // calls for vp_month and selectLayout find them.
        LayoutInflater.from(context).inflate(R.layout.cv_layout_calendar_v_view, this, true);
    }

    @Override
    public void initMonthPage(Context context) {
        mMonthPager = findViewById(R.id.vp_month);
        // The month list shares the inherited week bar; setMonthWeekBar can swap it later.
        mMonthPager.mWeekBar = mWeekBar;
    }

    @Override
    public void initYearPage(Context context) {
        yearRecyclerView = findViewById(R.id.selectLayout);
        // Only the left and right padding come from the delegate; top and bottom padding are
        // always 0.
        yearRecyclerView.setPadding(mDelegate.getYearViewPaddingLeft(), 0, mDelegate.getYearViewPaddingRight(), 0);
        yearRecyclerView.setBackgroundColor(mDelegate.getYearViewBackground());
        yearRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The year list must use a LinearLayoutManager or a subclass of it, or this cast
                // throws.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The row index counts from the minimum year at 0. With a minimum year Y, first
                // visible row 3 reports Y + 3.
                int position = layoutManager.findFirstVisibleItemPosition();

                // No year change is reported while the week pager is showing. Otherwise each
                // scroll callback reports again, so the listener can get the same year many times.
                if (mWeekPager.getVisibility() == VISIBLE) {
                    return;
                }
                if (mDelegate.mYearChangeListener != null) {
                    mDelegate.mYearChangeListener.onYearChange(position + mDelegate.getMinYear());
                }
            }
        });

        yearRecyclerView.setOnMonthSelectedListener(new YearChildRecyclerView.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(int year, int month) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                // The day of the month is taken from today's date, so picking a month keeps
                // today's day number.
                calendar.setDay(mDelegate.getCurrentDay().getDay());
                // The current-day flag is true only when the built calendar equals the delegate's
                // current day.
                calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
                LunarCalendar.setupLunarCalendar(calendar);
                mDelegate.mIndexCalendar = calendar;
                // Month positions count from the minimum year's minimum month at 0. With
                // minYearMonth 3, picking month 5 of the year after the minimum gives 12 + 5 - 3 =
                // 14.
                int position = (year - mDelegate.getMinYear()) * 12 + month - mDelegate.getMinYearMonth();
                closeSelectLayout(position);
                // The flag is cleared only after closeSelectLayout has run with the new index
                // calendar in place.
                mDelegate.isShowYearSelectedLayout = false;
            }
        });

        // The delegate is handed over after both listeners are attached.
        yearRecyclerView.setup(mDelegate);
    }


    public boolean isScrolling() {
        // A scroll state of 0 is RecyclerView.SCROLL_STATE_IDLE, so this is true while either list
        // is being dragged or is settling.
        return yearRecyclerView.getScrollState() != 0 || mMonthPager.getScrollState() != 0;
    }

    public void monthScrollListener(RecyclerView.OnScrollListener listener) {
        // Listeners are added to those already on the list, and nothing here removes them.
        mMonthPager.addOnScrollListener(listener);
    }

    public void yearScrollListener(RecyclerView.OnScrollListener listener) {
        yearRecyclerView.addOnScrollListener(listener);
    }

    @Override
    public ViewGroup getMonthPageView() {
        return mMonthPager;
    }

    @Override
    public void setMonthUp(CalendarViewDelegate calendarViewDelegate) {
        // The parameter is ignored; the month list is set up with the inherited mDelegate.
        mMonthPager.setup(mDelegate);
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
    public void setYearViewTextColor(int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor) {
        // Before the delegate and the year list exist this does nothing; once both do, the colours
        // are stored in the delegate and then the year list restyles from it.
        if (mDelegate != null && yearRecyclerView != null) {
            mDelegate.setYearViewTextColor(curMonthTextColor, otherMonthTextColor, curMonthLunarTextColor);
            yearRecyclerView.updateStyle();
        }
    }

    @Override
    public void setYearBackgroundColor(int color) {
        // Unlike setYearViewTextColor this has no null check, so it must not run before
        // initYearPage.
        yearRecyclerView.setBackgroundColor(color);
    }
}
