/*
 * Wraps an inflated weight-history row so callers can reach its root ConstraintLayout and its line
 * view through typed fields. Both inflate overloads build the view from item_weight_history and
 * pass it to bind. bind checks that the row's required children exist before it constructs the
 * binding. If a child is missing, bind throws a NullPointerException that names that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemWeightHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View line;

    @NonNull
    public static ItemWeightHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemWeightHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so the call returns the row itself and
        // bind gets the row's root. parent still supplies layout params, and the row is added to
        // it by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_weight_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemWeightHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View line) {
        this.root = rootView;
        this.line = line;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemWeightHistoryBinding bind(@NonNull View rootView) {
        // i holds the id being looked up, so on failure the message names the first missing child.
        // For example, if ivDelete is found but line is absent, i is left at the line id. All four
        // children must exist, though only line is passed to the constructor.
        int i = R.id.ivDelete;
        AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivDelete);
        if (ivDelete != null) {
            i = sg.bigo.ads.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, sg.bigo.ads.R.id.line);
            if (line != null) {
                i = R.id.tvDate;
                AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
                if (tvDate != null) {
                    i = R.id.tvWeight;
                    AppCompatTextView tvWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvWeight);
                    if (tvWeight != null) {
                        return new ItemWeightHistoryBinding((ConstraintLayout) rootView, line);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
