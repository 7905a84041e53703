/*
 * Keeps one Calendar as the chosen instant and mirrors its fields into up to six NumberPickers
 * found in the inflated layout. When a picker changes, its field is written into the calendar and
 * the time is clamped into [min, max] milliseconds. Every picker's range and value are then
 * refreshed, and the new time is reported. The constructor inflates a default layout; calling
 * setLayout again replaces the views and rewires the new pickers.
 */
package com.library.picker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.R$id;
import com.library.picker.number.NumberPicker;

import java.util.Calendar;
import java.util.List;

/**
 * Picks a date and time with one NumberPicker per field, from the layout given to setLayout (the pickers carry the
 * ids np_datetime_year, _month, _day, _hour, _minute, _second, _ampm). Display types: 0 year, 1 month, 2 day,
 * 3 hour, 4 minute, 5 second.
 */
public class DateTimePicker extends FrameLayout {

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }

    /**
     * FIELDS and IDS are parallel, and index i is display type i. Hours use HOUR_OF_DAY, so 0 to
     * 23.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R$id.np_datetime_year, R$id.np_datetime_month, R$id.np_datetime_day,
            R$id.np_datetime_hour, R$id.np_datetime_minute, R$id.np_datetime_second};

    private final NumberPicker[] pickers = new NumberPicker[6];
    /**
     * Uses the default time zone and locale.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Unbounded until setMinMillisecond or setMaxMillisecond narrows the range.
     */
    private long minMillisecond = Long.MIN_VALUE;
    private long maxMillisecond = Long.MAX_VALUE;
    private int[] displayType = {0, 1, 2, 3, 4, 5};
    private OnDateTimeChangedListener listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(R.layout.layout_picker_ymdhm);
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        for (int i = 0; i < 6; i++) {
            // Null when the layout has no picker for this field. Every method skips null slots.
            pickers[i] = findViewById(IDS[i]);
            final int field = FIELDS[i];
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    boolean keepDay = field == Calendar.YEAR || field == Calendar.MONTH;
                    // Moving to day 1 first stops the calendar from rolling into the next month.
                    // From Jan 31, choosing month 2 would give Feb 31, which becomes a day in
                    // March.
                    if (keepDay) calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // The picker shows months 1 to 12, but Calendar.MONTH counts from 0.
                    calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    // Restores the old day, capped at the new month's length, so Jan 31 becomes
                    // Feb 28 in a non-leap year.
                    if (keepDay) calendar.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    // Clamps before refresh so that the pickers show the clamped time and the
                    // right day range.
                    clamp();
                    refresh();
                    if (listener != null) listener.onDateTimeChanged(getMillisecond());
                });
            }
        }
        // Applies the current display types to the newly inflated pickers.
        setDisplayType(displayType);
        refresh();
    }

    /** Shows only the pickers of the given types. */
    public void setDisplayType(int[] types) {
        displayType = types;
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            boolean shown = false;
            // A picker is shown only if its index appears in types.
            for (int t : types) shown |= t == i;
            pickers[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        clamp();
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        clamp();
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        clamp();
        refresh();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets whether the pickers of the given display types wrap around at their ends. */
    public void setWrapSelectorWheel(List<Integer> types, boolean wrap) {
        // Each type indexes pickers directly, so a value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        for (int t : types) if (pickers[t] != null) pickers[t].setWrapSelectorWheel(wrap);
    }

    /** Text sizes in dp of the other values and of the selected one. */
    public void setTextSize(int normal, int selected) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, the unit NumberPicker.setTextSize expects.
        for (NumberPicker p : pickers) if (p != null) p.setTextSize(normal * density, selected * density);
    }

    public void setThemeColor(int color) {
        for (NumberPicker p : pickers) if (p != null) p.setTextColor(color);
    }

    public void setDividerColor(int color) {
    }

    private void clamp() {
        long t = calendar.getTimeInMillis();
        // A time outside [min, max] snaps to the nearer bound.
        calendar.setTimeInMillis(Math.max(minMillisecond, Math.min(maxMillisecond, t)));
    }

    private void refresh() {
        // Years are fixed at 1900 to 2100. The day range follows the calendar's current month.
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23},
                {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            // Setting min and max each re-clamp the picker's old value, so setValue must come
            // last. A day picker at 31 is cut to 28 by a February max, then set to the calendar's
            // actual day.
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
