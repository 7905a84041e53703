/*
 * Binds a year page whose root is a LinearLayout and which must contain a year list and a year
 * label. inflate builds it from item_year_page and hands it to bind, which exposes only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.YearChildRecyclerView;
import com.ui.basers.widget.BoldTextView;

public final class ItemYearPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public static ItemYearPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemYearPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so bind receives the page root and not parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_year_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemYearPageBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemYearPageBinding bind(@NonNull View rootView) {
        // i starts at rv_year and becomes tv_year only once rvYear is found. So a missing list
        // reports rv_year, and a present list with a missing label reports tv_year.
        int i = R.id.rv_year;
        YearChildRecyclerView rvYear = (YearChildRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_year);
        if (rvYear != null) {
            int i2 = R.id.tv_year;
            BoldTextView tvYear = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_year);
            if (tvYear != null) {
                // This cast requires the bound root to be a LinearLayout.
                return new ItemYearPageBinding((LinearLayout) rootView);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
