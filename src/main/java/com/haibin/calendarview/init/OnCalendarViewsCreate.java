/*
 * Factory callback that builds custom week bar, week, month and year views for a given context and
 * int view-type code; each method is marked nullable, so callers must handle a null view.
 */
package com.haibin.calendarview.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.WeekBar;
import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.YearView;

public interface OnCalendarViewsCreate {
    @Nullable
    WeekBar createWeekBar(@NonNull Context context, int viewType);

    @Nullable
    WeekView createWeekView(@NonNull Context context, int viewType);

    @Nullable
    MonthView createMonthView(@NonNull Context context, @NonNull int viewType);

    @Nullable
    YearView createYearView(@NonNull Context context, int viewType);
}
