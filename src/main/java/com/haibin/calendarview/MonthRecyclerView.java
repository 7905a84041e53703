/*
 * Shows one page per month between the delegate's min and max year-month in a vertical list, and
 * keeps the shared CalendarViewDelegate selection state in step with the page at the top. setup
 * must be called first: it stores the delegate, then init creates the layout manager, the adapter
 * with its month list and the scroll listener. When a scroll comes to rest, the listener takes the
 * first calendar of the top page, notifies the year and month listeners, moves the selected and
 * index calendars and redraws that page. isUsingScrollToCalendar tells that listener whether
 * scrollToCalendar or scrollToCurrent started the scroll, so it can skip notifications those
 * methods already sent.
 */
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * getCurItem and setCurItem are the IMonthPage entry points; they forward to getCurrentItem and
 * setCurrentItem.
 */
public final class MonthRecyclerView extends RecyclerView implements IMonthPage {

    /**
     * Shared calendar state, null until setup; almost every method reads it without a check.
     */
    private CalendarViewDelegate mDelegate;
    private MonthAdapter mAdapter;
    /**
     * 点击日历item事件是否使用的scrollToXXX方法
     * {@link #scrollToCalendar(int, int, int, boolean, boolean)}
     */
    private boolean isUsingScrollToCalendar = false;
    /**
     * Must be set before a user scroll comes to rest in select mode 0, because the idle handler
     * calls it without a null check.
     */
    WeekBar mWeekBar;
    /**
     * Created in init, so setCurrentItem and getCurrentItem fail if called before setup.
     */
    private LinearLayoutManager linearLayoutManager;

    public MonthRecyclerView(Context context) {
        this(context, null);
    }

    public MonthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            smoothScrollToPosition(item);
        } else {
            // An offset of 0 puts the page's top edge at the top of the list, so
            // findFirstVisibleItemPosition then returns item.
            linearLayoutManager.scrollToPositionWithOffset(item, 0);
        }
    }

    /**
     * 深度优先获取页面
     */
    private MonthChildView findMonthChildView(View view) {
        // Each direct child is tested before any subtree is searched, and the first match wins;
        // null means no month page was found under view.
        if (view instanceof MonthChildView) {
            return (MonthChildView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup childGroup = (ViewGroup) view;
            for (int i = 0; i < childGroup.getChildCount(); i++) {
                View childView = childGroup.getChildAt(i);
                if (childView instanceof MonthChildView) {
                    return (MonthChildView) childView;
                } else if (childView instanceof ViewGroup) {
                    MonthChildView child = findMonthChildView((ViewGroup) childView);
                    if (child != null)
                        return child;
                }
            }
        }
        return null;
    }

    private List<Month> getData() {
        // Lists every month from the min year-month to the max year-month, both included. Example:
        // min 2020-11 and max 2021-2 give 2020-11, 2020-12, 2021-1 and 2021-2, so adapter
        // positions run 0 to 3. When min and max year are equal, both month filters apply to the
        // same year.
        List<Month> mList = new ArrayList<>();
        for (int i = mDelegate.getMinYear(); i <= mDelegate.getMaxYear(); i++) {
            for (int j = 1; j <= 12; j++) {
                if (i == mDelegate.getMinYear() && j < mDelegate.getMinYearMonth()) {
                    continue;
                }

                if (i == mDelegate.getMaxYear() && j > mDelegate.getMaxYearMonth()) {
                    continue;
                }

                Month m = new Month();
                m.setYear(i);
                m.setMonth(j);
                m.setCount(CalendarUtil.getMonthDaysCount(i, j));
                // Diff depends on the week start, so these entries must be rebuilt when it
                // changes.
                m.setDiff(CalendarUtil.getMonthViewStartDiff(i, j, mDelegate.getWeekStart()));
                mList.add(m);
            }
        }
        return mList;
    }

    private void init() {
        // The layout manager is set before the adapter so the adapter's items can be laid out as
        // soon as setData runs.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(linearLayoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);

        mAdapter = new MonthAdapter(getContext());
        mAdapter.setup(mDelegate, this);
        setAdapter(mAdapter);
        mAdapter.setData(getData());

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the rest runs once per finished scroll
                // or fling, not on every frame.
                if (newState == 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null)
                        return;

                    int currentPosition = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out.
                    if (currentPosition < 0)
                        return;

                    Calendar calendar = CalendarUtil.getFirstCalendarFromMonthViewPager(currentPosition, mDelegate);
                    if (getVisibility() == VISIBLE) {
                        if (!mDelegate.isShowYearSelectedLayout && mDelegate.mIndexCalendar != null
                                && calendar.getYear() != mDelegate.mIndexCalendar.getYear() &&
                                mDelegate.mYearChangeListener != null) {
                            mDelegate.mYearChangeListener.onYearChange(calendar.getYear());
                        }
                        mDelegate.mIndexCalendar = calendar;
                    }

                    if (mDelegate.mMonthChangeListener != null) {
                        mDelegate.mMonthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
                    }

                    // 0: 默认选择模式
                    if (mDelegate.getSelectMode() == 0) {
                        if (!calendar.isCurrentMonth()) {
                            mDelegate.mSelectedCalendar = calendar;
                        } else {
                            mDelegate.mSelectedCalendar = CalendarUtil.getRangeEdgeCalendar(calendar, mDelegate);
                        }
                        mDelegate.mIndexCalendar = mDelegate.mSelectedCalendar;
                    } else if (mDelegate.mSelectedStartRangeCalendar != null && mDelegate.mSelectedStartRangeCalendar.isSameMonth(mDelegate.mIndexCalendar)) {
                        mDelegate.mIndexCalendar = mDelegate.mSelectedStartRangeCalendar;
                    } else if (calendar.isSameMonth(mDelegate.mSelectedCalendar)) {
                        mDelegate.mIndexCalendar = mDelegate.mSelectedCalendar;
                    }
                    mDelegate.updateSelectCalendarScheme();

                    // scrollToCalendar and scrollToCurrent notify on their own, so the week bar
                    // and select listener are skipped for scrolls they started.
                    if (!isUsingScrollToCalendar) {
                        if (mDelegate.getSelectMode() == 0) {
                            mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.getWeekStart(), false);
                            if (null != mDelegate.mCalendarSelectListener) {
                                mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
                            }
                        }
                    }

                    // Relies on each page being tagged with its adapter position.
                    BaseMonthView updateMonthView = (BaseMonthView) findViewWithTag(currentPosition);
                    if (updateMonthView != null) {
                        int index = updateMonthView.getSelectedIndex(mDelegate.mIndexCalendar);
                        if (mDelegate.getSelectMode() == 0) {
                            // Only mode 0 moves the highlighted cell; other modes just redraw.
                            updateMonthView.mCurrentItem = index;
                        }
                        updateMonthView.invalidate();
                    }
                    updateMonthViewHeight(calendar.getYear(), calendar.getMonth());
                    // Cleared so the next user swipe notifies again.
                    isUsingScrollToCalendar = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void updateMonthViewHeight(int year, int month) {
    }

    private void notifyAdapterDataSetChanged() {
        // Guard for calls made before init has set the adapter.
        if (getAdapter() == null) {
            return;
        }

        getAdapter().notifyDataSetChanged();
    }

    /**
     * 清除多选状态
     */
    public final void clearMultiSelect() {
        // Only pages attached right now are reset; each one's highlighted index becomes -1 and it
        // redraws.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                view.mCurrentItem = -1;
                view.invalidate();
            }
        }
    }

    /**
     * 刷新范围选择
     */
    public final void clearSelectRange() {
        // Unlike the two clear methods, this keeps mCurrentItem and only redraws, so the range is
        // drawn again from the delegate's state.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                view.invalidate();
            }
        }
    }

    /**
     * 清除单选状态
     */
    public final void clearSingleSelect() {
        // Same steps as clearMultiSelect.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                view.mCurrentItem = -1;
                view.invalidate();
            }
        }
    }

    @Override
    public int getCurItem() {
        return getCurrentItem();
    }

    public int getCurrentItem() {
        // The first page with any visible part, so during a partial scroll this is the upper page;
        // -1 when the list is empty.
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * 当前月的所有日期项
     */
    public List<Calendar> getCurrentMonthCalendars() {
        int index = getCurrentItem();
        // Null when that page is not attached; otherwise the view's own mItems field is returned.
        BaseMonthView view = (BaseMonthView) findViewWithTag(index);
        if (view == null) {
            return null;
        }
        return view.mItems;
    }

    /**
     * 刷新本月的month数据
     */
    public void notifyDataSetChanged() {
        // Rebuilds the month list from the current min and max year-month and hands it to the
        // adapter.
        mAdapter.setData(getData());
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When month scrolling is off, touches are neither intercepted nor consumed here, but
        // setCurrentItem can still move the list.
        if (mDelegate.isMonthViewScrollable()) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate.isMonthViewScrollable()) {
            return super.onTouchEvent(event);
        }
        return false;
    }


    /**
     * 跳转到指定日期
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // Set before anything else so the idle callback caused by a smooth scroll sees it.
        isUsingScrollToCalendar = true;
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(mDelegate.getCurrentDay()));
        LunarCalendar.setupLunarCalendar(calendar);

        // Index and selection both point at the target before the page is redrawn and listeners
        // run.
        mDelegate.mIndexCalendar = calendar;
        mDelegate.mSelectedCalendar = calendar;
        mDelegate.updateSelectCalendarScheme();
        // Position is (year - minYear) * 12 + month - minYearMonth. Example: min 2020-11, target
        // 2021-2: 12 + 2 - 11 = 3, matching getData's order.
        int y = (calendar.getYear() - mDelegate.getMinYear()) * 12;
        int p = y + calendar.getMonth() - mDelegate.getMinYearMonth();

        // If the target page is already the first visible one, or the jump is not smooth, the flag
        // is cleared now, because this call is not expected to start a scroll. Otherwise a later
        // idle callback from a user swipe would skip the week bar and select listener.
        boolean next = getCurrentItem() == p;
        if (next || !smoothScroll) {
            isUsingScrollToCalendar = false;
        }
        setCurrentItem(p, smoothScroll);

        // After a jump the target page may not be laid out yet and the lookup returns null; the
        // final updateSelected still notifies the adapter of a full change.
        BaseMonthView view = (BaseMonthView) findViewWithTag(p);
        if (view != null) {
            view.setSelectedCalendar(mDelegate.mIndexCalendar);
            view.invalidate();
        }
        // invokeListener only controls the public select listener; the inner listener is always
        // told.
        if (null != mDelegate.mCalendarSelectListener && invokeListener) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        if (null != mDelegate.mInnerListener) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
        }
        updateSelected();
    }

    /**
     * 跳转至当前日期
     */
    public void scrollToCurrent(boolean smoothScroll) {
        isUsingScrollToCalendar = true;
        // Same position formula as scrollToCalendar, applied to today's date.
        int y = (mDelegate.getCurrentDay().getYear() - mDelegate.getMinYear()) * 12;
        int position = y + mDelegate.getCurrentDay().getMonth() - mDelegate.getMinYearMonth();


        boolean next = getCurrentItem() == position;
        if (next || !smoothScroll) {
            isUsingScrollToCalendar = false;
        }
        setCurrentItem(position, smoothScroll);
        BaseMonthView view = (BaseMonthView) findViewWithTag(position);
        if (view != null) {
            // Only the page highlight moves to today; the select listener below gets
            // mDelegate.mSelectedCalendar, which this method leaves as it is.
            view.setSelectedCalendar(mDelegate.getCurrentDay());
            view.invalidate();
        }
        if (null != mDelegate.mCalendarSelectListener && getVisibility() == VISIBLE) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    @Override
    public void setCurItem(int item) {
        setCurrentItem(item);
    }

    public void setup(CalendarViewDelegate delegate) {
        // The delegate must be stored before init, because getData and the layout code read it.
        this.mDelegate = delegate;
        updateMonthViewHeight(delegate.getCurrentDay().getYear(), delegate.getCurrentDay().getMonth());
        init();
    }

    public void updateCurrentDate() {
        // Lets each attached page refresh its notion of today.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                view.updateCurrentDate();
            }
        }
    }

    /**
     * 更新当前默认的选择在当前月份中的位置
     */
    public void updateDefaultSelect() {
        int current = getCurrentItem();
        // Moves the highlighted cell of the top page to wherever the delegate's selected calendar
        // falls in it.
        BaseMonthView current_view = (BaseMonthView) findViewWithTag(current);
        if (current_view != null) {
            current_view.mCurrentItem = current_view.getSelectedIndex(mDelegate.mSelectedCalendar);
            current_view.invalidate();
        }
    }


    /**
     * 更新日历卡尺寸
     */
    public final void updateItemHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                // requestLayout, not just invalidate, so the page is measured again with the new
                // item height.
                view.updateItemHeight();
                view.requestLayout();
            }
        }
    }

    public void updateMonthViewClass() {
        // A full adapter refresh, so attached pages are bound again through the adapter.
        notifyAdapterDataSetChanged();
    }

    public final void updateRange() {
        // The month list is rebuilt even when hidden, so positions match the new range before any
        // jump.
        notifyDataSetChanged();
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // The jump below is not smooth, so no idle callback should be treated as started by
        // scrollToCalendar.
        isUsingScrollToCalendar = false;
        Calendar calendar = mDelegate.mSelectedCalendar;
        // The page is chosen from the selected calendar, while the highlight below uses the index
        // calendar.
        int y = (calendar.getYear() - mDelegate.getMinYear()) * 12;
        int p = y + calendar.getMonth() - mDelegate.getMinYearMonth();

        setCurrentItem(p, false);
        BaseMonthView view = (BaseMonthView) findViewWithTag(p);
        if (view != null) {
            view.setSelectedCalendar(mDelegate.mIndexCalendar);
            view.invalidate();
        }
        if (null != mDelegate.mInnerListener) {
            mDelegate.mInnerListener.onMonthDateSelected(calendar, false);
        }
        if (null != mDelegate.mCalendarSelectListener) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }

        updateSelected();
    }


    public void updateScheme() {
        // Same full adapter refresh as updateSelected.
        notifyAdapterDataSetChanged();
    }

    public void updateSelected() {
        notifyAdapterDataSetChanged();
    }

    /**
     * 刷新日历的状态
     */
    public void updateShowMode() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                // requestLayout so the page is measured again after the show mode changes.
                view.updateShowMode();
                view.requestLayout();
            }
        }
    }

    /**
     * 更新主题
     */
    public final void updateStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                // Style changes only need a redraw, not a new layout.
                view.updateStyle();
                view.invalidate();
            }
        }
    }

    /**
     * 更新周起始，即一周从周几开始
     */
    public void updateWeekStart() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup parent = findMonthChildView(getChildAt(i));
            if (parent == null)
                continue;
            View child = parent.getChildAt(0);
            if (child instanceof BaseMonthView) {
                BaseMonthView view = (BaseMonthView) child;
                // Each attached page is laid out again, then updateSelected refreshes every page
                // through the adapter.
                view.updateWeekStart();
                view.requestLayout();
            }
        }
        updateSelected();
    }
}
