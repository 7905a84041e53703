/*
 * A RecyclerView adapter for the month list; each row has a title and a month view. setup must run
 * before any row is created, because onCreateDefaultViewHolder inflates the layout id it reads
 * from the delegate. Binding a row writes a year-and-month title and passes the delegate, the
 * Month, the page callback and the row position to the row's MonthChildView. isItemClick returns
 * false for every row.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class MonthAdapter extends BaseRecyclerAdapter<Month> {


    private CalendarViewDelegate mDelegate;

    /**
     * The page callback given to every bound month view; it is set in setup.
     */
    IMonthPage iMonthPage;

    public MonthAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isItemClick() {
        return false;
    }

    public final void setup(CalendarViewDelegate delegate, IMonthPage iMonthPage) {
        this.mDelegate = delegate;
        this.iMonthPage = iMonthPage;
    }


    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {

        int layoutResource = mDelegate.getMonthLayoutId();

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return new MonthHolder(view, mDelegate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, Month item, int position) {
        MonthHolder holder = (MonthHolder) h;
        String[] monthArr = holder.tvMonth.getContext().getResources().getStringArray(R.array.App_Month_Arr);
        // Months are 1-based, so month 1 reads element 0 of App_Month_Arr; two spaces separate the
        // year from the month name.
        holder.tvMonth.setText(item.getYear() + "  " + monthArr[item.getMonth() - 1]);
        // The adapter position passed here becomes the month view's tag.
        holder.viewMonth.setup(mDelegate, item, iMonthPage, position);
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {

        TextView tvMonth;

        MonthChildView viewMonth;

        public MonthHolder(View itemView, CalendarViewDelegate delegate) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            viewMonth = itemView.findViewById(R.id.view_month);
        }
    }
}
