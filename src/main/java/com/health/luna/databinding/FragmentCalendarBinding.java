/*
 * Binds the calendar screen layout to typed fields: the calendar view, a top bar container with a
 * nested week-bar binding, a back image, an edit row with its label, and month, today and year
 * texts. inflate builds the tree from the fragment_calendar layout and hands it to bind. bind
 * resolves every required id one after another, wraps the ic_top child in its own binding, and
 * throws a NullPointerException naming the first id that is absent. Callers read the views through
 * the final fields and use getRoot to place the screen.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.haibin.calendarview.CalendarVView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class FragmentCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CalendarVView calendarView;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Holds a nested binding made by LayoutWeekBarCalenderBinding.bind from the ic_top child, so
     * the week bar's own views are reached through it.
     */
    @NonNull
    public final LayoutWeekBarCalenderBinding icTop;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final BoldTextView tvEdit;

    @NonNull
    public final BoldTextView tvMonth;

    @NonNull
    public final ThinTextView tvToday;

    @NonNull
    public final ThinTextView tvYear;

    public FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull CalendarVView calendarView, @NonNull ConstraintLayout clTop,
                                   @NonNull LayoutWeekBarCalenderBinding icTop, @NonNull AppCompatImageView ivBack,
                                   @NonNull LinearLayout llEdit, @NonNull BoldTextView tvEdit, @NonNull BoldTextView tvMonth,
                                   @NonNull ThinTextView tvToday, @NonNull ThinTextView tvYear) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.clTop = clTop;
        this.icTop = icTop;
        this.ivBack = ivBack;
        this.llEdit = llEdit;
        this.tvEdit = tvEdit;
        this.tvMonth = tvMonth;
        this.tvToday = tvToday;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own. A non-null parent only informs layout
        // parameters, and attachToParent true needs a non-null parent for the addView that
        // follows.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Lookups run in the same order as the assignments below. Each one overwrites id first, so
        // when the block is left early, id names exactly the view that was not found, and later
        // views are never searched.
        missingId: {
            id = ViewIds.calendarView;
            CalendarVView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = ViewIds.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = ViewIds.ic_top;
            View icTop = ViewBindings.findChildViewById(rootView, id);
            if (icTop == null) {
                break missingId;
            }
            // The nested bind runs only after ic_top is found. Anything it throws comes from its
            // own lookups, not from the missingId path here.
            LayoutWeekBarCalenderBinding binding_icTop = LayoutWeekBarCalenderBinding.bind(icTop);

            id = ViewIds.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = ViewIds.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = ViewIds.tv_edit;
            BoldTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = ViewIds.tv_month;
            BoldTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = ViewIds.tv_today;
            ThinTextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = ViewIds.tv_year;
            ThinTextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // with ClassCastException.
            return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarView, clTop,
                    binding_icTop, ivBack, llEdit, tvEdit, tvMonth, tvToday, tvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
