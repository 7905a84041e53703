// Stand-in for com.haibin.calendarview.YearRecyclerView (CalendarView fork, not served): the list of years to pick a month from.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class YearRecyclerView extends RecyclerView {
    private CalendarViewDelegate mDelegate;
    private YearChildRecyclerView.OnMonthSelectedListener mListener;
    private final LinearLayoutManager layoutManager;

    public YearRecyclerView(Context context) {
        this(context, null);
    }

    public YearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
    }

    void setOnMonthSelectedListener(YearChildRecyclerView.OnMonthSelectedListener listener) {
        this.mListener = listener;
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        setAdapter(new YearsAdapter());
    }

    int getCurrentItem() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) smoothScrollToPosition(item);
        else layoutManager.scrollToPositionWithOffset(item, 0);
    }

    void scrollToYear(int year, boolean smoothScroll) {
        setCurrentItem(year - mDelegate.getMinYear(), smoothScroll);
    }

    void notifyDataSetChanged() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    void update() {
        notifyDataSetChanged();
    }

    void updateRange() {
        notifyDataSetChanged();
    }

    void updateWeekStart() {
        notifyDataSetChanged();
    }

    void updateStyle() {
        notifyDataSetChanged();
    }

    private final class YearsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setTextSize(18);
            row.addView(title);
            row.addView(new YearChildRecyclerView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            int year = mDelegate.getMinYear() + position;
            ((TextView) row.getChildAt(0)).setText(String.valueOf(year));
            YearChildRecyclerView child = (YearChildRecyclerView) row.getChildAt(1);
            child.setOnMonthSelectedListener(mListener);
            child.setup(mDelegate, year);
        }

        @Override
        public int getItemCount() {
            return mDelegate == null ? 0 : mDelegate.getMaxYear() - mDelegate.getMinYear() + 1;
        }
    }
}
