/*
 * Wraps the book shelf layout in one object, with a typed final field for each of its views: an
 * empty-state view, a RecyclerView and an ad placeholder. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Callers keep the instance and reach the views through its
 * fields, and getRoot hands back the top view for a fragment or activity to show.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentBookShelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SleepEmptyView emptyView;

    @NonNull
    public final RecyclerView rvBook;

    /**
     * Holds a nested binding built from the viewAd child by LayoutNative1PlaceholderBinding.bind,
     * not the raw child view.
     */
    @NonNull
    public final LayoutNative1PlaceholderBinding viewAd;

    public FragmentBookShelfBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull SleepEmptyView emptyView, @NonNull RecyclerView rvBook,
                                    @NonNull LayoutNative1PlaceholderBinding viewAd) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rvBook = rvBook;
        this.viewAd = viewAd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // parameters. Attaching happens below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_book_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookShelfBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Each failed lookup breaks out of this block with id still set to that view. Of
        // empty_view, rvBook and viewAd, the first one missing is the one reported.
        missingId: {
            id = ViewIds.empty_view;
            SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.rvBook;
            RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
            if (rvBook == null) {
                break missingId;
            }

            id = ViewIds.viewAd;
            View viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

            // The cast assumes the layout's root is a ConstraintLayout, and any other root type
            // fails here with ClassCastException.
            return new FragmentBookShelfBinding((ConstraintLayout) rootView, emptyView, rvBook,
                    binding_viewAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
