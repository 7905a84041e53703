// Stand-in for com.haibin.calendarview.CalendarViewDelegate (CalendarView library, not served): settings and shared state.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.haibin.calendarview.init.CalendarViewInit;
import com.haibin.calendarview.init.OnCalendarViewsCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout attributes (values/attrs_calendarview.xml) are read by name: month_view, week_view, week_bar_view,
 * year_view (class names), month_view_type, week_view_type, week_bar_type, year_view_type (codes for
 * CalendarViewInit's factory), calendar_show_mode (0 month and week, 1 week only, 2 month only) and select_mode
 * (0 default, 1 single, 2 range, 3 multi).
 */
public final class CalendarViewDelegate {
    static final int MODE_ALL_MONTH = 0;
    static final int MODE_ONLY_CURRENT_MONTH = 1;
    static final int MODE_FIT_MONTH = 2;

    static final int MODE_BOTH_MONTH_WEEK_VIEW = 0;
    static final int MODE_ONLY_WEEK_VIEW = 1;
    static final int MODE_ONLY_MONTH_VIEW = 2;

    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_SINGLE = 1;
    static final int SELECT_MODE_RANGE = 2;
    static final int SELECT_MODE_MULTI = 3;

    private final Context context;
    private String monthViewClassName;
    private String weekViewClassName;
    private String weekBarClassName;
    private String yearViewClassName;
    private int monthViewType = -1;
    private int weekViewType = -1;
    private int weekBarType = -1;
    private int yearViewType = -1;
    private int showMode = MODE_BOTH_MONTH_WEEK_VIEW;
    private int selectMode = SELECT_MODE_DEFAULT;
    private int weekStart = 1;
    private int monthViewShowMode = MODE_ALL_MONTH;
    private int calendarItemHeight;
    private int weekBarHeight;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private boolean monthViewScrollable = true;
    private boolean weekViewScrollable = true;

    private int minYear = 1971, minYearMonth = 1, minYearDay = 1;
    private int maxYear = 2055, maxYearMonth = 12, maxYearDay = 31;

    private int curMonthTextColor = 0xFF111111, otherMonthTextColor = 0xFFCCCCCC, curDayTextColor = Color.RED;
    private int selectedTextColor = 0xFF111111, selectedThemeColor = 0x50CFCFCF, schemeTextColor = 0xFF111111;
    private int schemeThemeColor = 0x50CFCFCF, yearViewBackground = Color.WHITE;
    private int yearViewMonthTextColor = 0xFF111111, yearViewDayTextColor = 0xFF111111, yearViewSchemeTextColor = 0xFF111111;

    private final Calendar mCurrentDate = new Calendar();

    public Calendar mSelectedCalendar;
    public Calendar mIndexCalendar;
    public Calendar mSelectedStartRangeCalendar;
    public boolean isShowYearSelectedLayout;
    /** The multi-select days by date. */
    final Map<String, Calendar> mSelectedCalendars = new HashMap<>();
    /** The scheme days by date, as setSchemeDate gives them. */
    Map<String, Calendar> mSchemeDatesMap;
    /** Days counted into a period without being selected, by date, with the day index to show. */
    public Map<String, String> replenishCalendars = new HashMap<>();
    /** The scheme type that a multi-select day shows from its own calendar, -1 for none. */
    int multiSelectSchemeType = -1;

    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarMultiSelectListener mCalendarMultiSelectListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnWeekChangeListener mWeekChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnYearViewChangeListener mYearViewChangeListener;
    CalendarView.OnCurrentTimeListener mCurrentTimeListener;
    CalendarView.OnInnerDateSelectedListener mInnerListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        this.context = context;
        calendarItemHeight = CalendarUtil.dipToPx(context, 56);
        weekBarHeight = CalendarUtil.dipToPx(context, 40);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                readAttribute(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
        updateCurrentDay();
    }

    /**
     * Attributes are read as raw strings by name, and numbers are parsed with Integer.decode, so a
     * value that is not a plain number throws NumberFormatException; the library instead reads its
     * attributes through its styleable TypedArray.
     */
    private void readAttribute(String name, String value) {
        if (value == null) return;
        switch (name) {
            case "month_view": monthViewClassName = value; break;
            case "week_view": weekViewClassName = value; break;
            case "week_bar_view": weekBarClassName = value; break;
            case "year_view": yearViewClassName = value; break;
            case "month_view_type": monthViewType = Integer.decode(value); break;
            case "week_view_type": weekViewType = Integer.decode(value); break;
            case "week_bar_type": weekBarType = Integer.decode(value); break;
            case "year_view_type": yearViewType = Integer.decode(value); break;
            case "calendar_show_mode": showMode = Integer.decode(value); break;
            case "select_mode": selectMode = Integer.decode(value); break;
            // Any other attribute, such as colors, text sizes, item height, week start or the year
            // range, is ignored here and keeps its field default, while the library applies these
            // from the layout.
            default:
        }
    }

    /** Today, by the current-time listener when one is set, else by the device clock. */
    void updateCurrentDay() {
        long now = mCurrentTimeListener != null ? mCurrentTimeListener.onCurrentTime() : System.currentTimeMillis();
        Calendar today = CalendarUtil.fromMillis(now);
        mCurrentDate.setYear(today.getYear());
        mCurrentDate.setMonth(today.getMonth());
        mCurrentDate.setDay(today.getDay());
        mCurrentDate.setWeek(today.getWeek());
        mCurrentDate.setCurrentDay(true);
        mCurrentDate.setCurrentMonth(true);
    }

    public Calendar getCurrentDay() {
        return mCurrentDate;
    }

    // view classes ---------------------------------------------------------------------------------------
    private static OnCalendarViewsCreate factory() {
        return CalendarViewInit.getInstance().getOnCalendarViewsCreate();
    }

    /** The month view from CalendarViewInit's factory for month_view_type, or null. */
    BaseMonthView createMonthView(Context context) {
        return monthViewType >= 0 && factory() != null ? factory().createMonthView(context, monthViewType) : null;
    }

    Class<?> getMonthViewClass() {
        return classOf(monthViewClassName, DefaultMonthView.class);
    }

    BaseWeekView createWeekView(Context context) {
        BaseWeekView view = weekViewType >= 0 && factory() != null ? factory().createWeekView(context, weekViewType) : null;
        return view != null ? view : (BaseWeekView) newView(classOf(weekViewClassName, DefaultWeekView.class), context, new DefaultWeekView(context));
    }

    WeekBar createWeekBar(Context context) {
        WeekBar bar = weekBarType >= 0 && factory() != null ? factory().createWeekBar(context, weekBarType) : null;
        return bar != null ? bar : (WeekBar) newView(classOf(weekBarClassName, WeekBar.class), context, new WeekBar(context));
    }

    YearView createYearView(Context context) {
        YearView view = yearViewType >= 0 && factory() != null ? factory().createYearView(context, yearViewType) : null;
        return view != null ? view : (YearView) newView(classOf(yearViewClassName, DefaultYearView.class), context, new DefaultYearView(context));
    }

    BaseMonthView newMonthView(Context context) {
        BaseMonthView view = createMonthView(context);
        return view != null ? view : (BaseMonthView) newView(getMonthViewClass(), context, new DefaultMonthView(context));
    }

    private static Class<?> classOf(String name, Class<?> fallback) {
        if (name == null || name.isEmpty()) return fallback;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }

    private static Object newView(Class<?> cls, Context context, Object fallback) {
        try {
            return cls.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    // settings -------------------------------------------------------------------------------------------
    int getMonthLayoutId() {
        return context.getResources().getIdentifier("item_month_page", "layout", context.getPackageName());
    }

    int getShowMode() { return showMode; }
    int getSelectMode() { return selectMode; }
    void setSelectMode(int selectMode) { this.selectMode = selectMode; }
    int getWeekStart() { return weekStart; }
    void setWeekStart(int weekStart) { this.weekStart = weekStart; }
    int getMonthViewShowMode() { return monthViewShowMode; }
    int getCalendarItemHeight() { return calendarItemHeight; }
    int getWeekBarHeight() { return weekBarHeight; }
    int getMaxMultiSelectSize() { return maxMultiSelectSize; }
    boolean isMonthViewScrollable() { return monthViewScrollable; }
    boolean isWeekViewScrollable() { return weekViewScrollable; }
    int getMinYear() { return minYear; }
    int getMinYearMonth() { return minYearMonth; }
    int getMinYearDay() { return minYearDay; }
    int getMaxYear() { return maxYear; }
    int getMaxYearMonth() { return maxYearMonth; }
    int getMaxYearDay() { return maxYearDay; }
    int getCurrentMonthTextColor() { return curMonthTextColor; }
    int getOtherMonthTextColor() { return otherMonthTextColor; }
    int getCurDayTextColor() { return curDayTextColor; }
    int getSelectedTextColor() { return selectedTextColor; }
    int getSelectedThemeColor() { return selectedThemeColor; }
    int getSchemeTextColor() { return schemeTextColor; }
    int getSchemeThemeColor() { return schemeThemeColor; }
    int getYearViewBackground() { return yearViewBackground; }
    /**
     * These paddings are fixed at 0 in this stub, while the library takes the year view's side
     * padding from layout attributes.
     */
    int getYearViewPaddingLeft() { return 0; }
    int getYearViewPaddingRight() { return 0; }
    int getYearViewMonthTextColor() { return yearViewMonthTextColor; }
    int getYearViewDayTextColor() { return yearViewDayTextColor; }
    int getYearViewSchemeTextColor() { return yearViewSchemeTextColor; }

    void setYearViewTextColor(int curMonthTextColor, int otherMonthTextColor, int curMonthLunarTextColor) {
        this.yearViewMonthTextColor = curMonthTextColor;
        this.yearViewDayTextColor = otherMonthTextColor;
        this.yearViewSchemeTextColor = curMonthLunarTextColor;
    }

    void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor) {
        this.curDayTextColor = curDayTextColor;
        this.curMonthTextColor = curMonthTextColor;
        this.otherMonthTextColor = otherMonthTextColor;
    }

    void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minYearMonth = minYearMonth;
        this.minYearDay = minYearDay;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;
        this.maxYearDay = maxYearDay;
    }

    Calendar getMinRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(minYear);
        c.setMonth(minYearMonth);
        c.setDay(minYearDay);
        return c;
    }

    Calendar getMaxRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(maxYear);
        c.setMonth(maxYearMonth);
        c.setDay(Math.min(maxYearDay, CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth)));
        return c;
    }

    /** Month pages from the minimum to the maximum month. */
    int getMonthCount() {
        return 12 * (maxYear - minYear) - minYearMonth + 1 + maxYearMonth;
    }

    // selection and schemes ------------------------------------------------------------------------------
    /** The first selection: today when it is in range, else the nearest end of the range. */
    void initSelection() {
        Calendar today = new Calendar();
        today.setYear(mCurrentDate.getYear());
        today.setMonth(mCurrentDate.getMonth());
        today.setDay(mCurrentDate.getDay());
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        LunarCalendar.setupLunarCalendar(today);
        mSelectedCalendar = CalendarUtil.getRangeEdgeCalendar(today, this);
        mIndexCalendar = mSelectedCalendar;
        updateSelectCalendarScheme();
    }

    void updateSelectCalendarScheme() {
        if (mSelectedCalendar == null) return;
        if (mSchemeDatesMap != null && mSchemeDatesMap.containsKey(mSelectedCalendar.toString())) {
            mSelectedCalendar.mergeScheme(mSchemeDatesMap.get(mSelectedCalendar.toString()), "");
        } else {
            mSelectedCalendar.clearScheme();
        }
    }

    /** Puts the marks of the scheme map on the cells of a page. */
    void addSchemesFromMap(List<Calendar> items) {
        if (items == null) return;
        for (Calendar c : items) {
            if (mSchemeDatesMap != null && mSchemeDatesMap.containsKey(c.toString())) {
                c.mergeScheme(mSchemeDatesMap.get(c.toString()), "");
            } else {
                c.clearScheme();
            }
        }
    }

    List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(mSelectedCalendars.values());
        Collections.sort(list);
        return list;
    }

    boolean isCalendarIntercepted(Calendar calendar) {
        return mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    /** A click on a cell of a month or week page. */
    void onCellClick(Calendar calendar, boolean isMonth) {
        if (!CalendarUtil.isCalendarInRange(calendar, this)) {
            if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(calendar);
            if (mCalendarMultiSelectListener != null) mCalendarMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            return;
        }
        if (isCalendarIntercepted(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (selectMode == SELECT_MODE_MULTI) {
            String key = calendar.toString();
            if (mSelectedCalendars.containsKey(key)) {
                mSelectedCalendars.remove(key);
            } else {
                if (mSelectedCalendars.size() >= maxMultiSelectSize) {
                    if (mCalendarMultiSelectListener != null) mCalendarMultiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
                    return;
                }
                mSelectedCalendars.put(key, calendar);
            }
            mIndexCalendar = calendar;
            if (mCalendarMultiSelectListener != null) {
                mCalendarMultiSelectListener.onCalendarMultiSelect(calendar, mSelectedCalendars.size(), maxMultiSelectSize);
            }
            return;
        }
        // Range mode ends here as a plain one-day select, the same as default and single modes;
        // the library's range mode instead tracks a start and an end date and reports them through
        // its range listener.
        mSelectedCalendar = calendar;
        mIndexCalendar = calendar;
        if (mInnerListener != null) {
            if (isMonth) mInnerListener.onMonthDateSelected(calendar, true);
            else mInnerListener.onWeekDateSelected(calendar, true);
        }
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, true);
    }
}
