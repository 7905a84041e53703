/*
 * Binds the box layout, a ConstraintLayout holding a bar view and a RecyclerView, to typed fields.
 * The inflate overloads build the view tree and pass it to bind. bind resolves view_bar and then
 * viewRecycler, and throws a NullPointerException that names the first id it cannot resolve.
 */
package com.health.luna.databinding;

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

public final class FragmentBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View barView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBoxBinding(@NonNull ConstraintLayout rootView, @NonNull View barView,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.barView = barView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent shape the layout parameters without adding the
        // view. When attachToParent is true, addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoxBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Leaving this block early skips the constructor, and the code after it uses the id
        // assigned last to build the error message.
        missingId: {
            id = ViewIds.view_bar;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            id = ViewIds.viewRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This field is filled from the viewRecycler id. The cast requires the inflated root
            // to be a ConstraintLayout.
            return new FragmentBoxBinding((ConstraintLayout) rootView, barView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
