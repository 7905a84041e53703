// Stand-in for com.haibin.calendarview.YearChildRecyclerView (CalendarView fork, not served): the twelve months of one year.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class YearChildRecyclerView extends RecyclerView {
    private CalendarViewDelegate mDelegate;
    private int mYear;
    private OnMonthSelectedListener mListener;

    public YearChildRecyclerView(Context context) {
        this(context, null);
    }

    public YearChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setAdapter(new MonthsAdapter());
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.mListener = listener;
    }

    void setup(CalendarViewDelegate delegate, int year) {
        this.mDelegate = delegate;
        this.mYear = year;
        getAdapter().notifyDataSetChanged();
    }

    private final class MonthsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            YearView view = mDelegate.createYearView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            YearView view = (YearView) holder.itemView;
            final int month = position + 1;
            view.setup(mDelegate);
            view.init(mYear, month);
            view.setOnClickListener(v -> {
                if (mListener != null && isInRange(month)) mListener.onMonthSelected(mYear, month);
            });
        }

        @Override
        public int getItemCount() {
            return mDelegate == null ? 0 : 12;
        }
    }

    private boolean isInRange(int month) {
        int m = mYear * 12 + month;
        return m >= mDelegate.getMinYear() * 12 + mDelegate.getMinYearMonth() && m <= mDelegate.getMaxYear() * 12 + mDelegate.getMaxYearMonth();
    }
}
