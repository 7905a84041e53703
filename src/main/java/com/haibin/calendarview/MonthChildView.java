/*
 * A frame that holds one month view and reuses it across binds. setup keeps a BaseMonthView that
 * is already the first child. Otherwise it builds one and replaces all children with it, then
 * loads it with the delegate, page callback, position, month and current selection.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class MonthChildView extends FrameLayout {

    private CalendarViewDelegate mDelegate;


    public MonthChildView(Context context) {
        super(context);
    }

    public MonthChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void setup(CalendarViewDelegate delegate, Month month, IMonthPage iMonthPage, int position) {
        this.mDelegate = delegate;
        View view = getChildAt(0);
        BaseMonthView monthView;
        if (view instanceof BaseMonthView) {
            monthView = (BaseMonthView) view;
        } else {
            try {
                // Creation tries the delegate's factory first, then the configured class's
                // constructor that takes a Context, and uses DefaultMonthView if any of this
                // throws.
                monthView = mDelegate.createMonthView(getContext());
                if (monthView == null) {
                    monthView = (BaseMonthView) mDelegate.getMonthViewClass().getConstructor(Context.class).newInstance(getContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                monthView = new DefaultMonthView(getContext());
            }
            // The two -1 values are MATCH_PARENT, so the month view fills the frame both ways.
            monthView.setLayoutParams(new LayoutParams(-1, -1));
            // Clearing the other children keeps the month view as child 0, so the instanceof check
            // reuses it on the next bind.
            removeAllViews();
            addView(monthView);
        }

        monthView.setup(mDelegate);
        // This is set on every bind, since a reused view may now show another adapter position.
        monthView.iMonthPage  = iMonthPage;
        monthView.setTag(position);
        // The view loads the dates of the new month here, before the selected calendar is applied.
        monthView.initMonthWithDate(month.getYear(), month.getMonth());
        monthView.setSelectedCalendar(mDelegate.mSelectedCalendar);
        // The reused view is measured again for the month it now shows.
        monthView.requestLayout();
    }
}
