/*
 * Binds the dream layout, a FrameLayout holding an empty-state view and a DreamView, to typed
 * fields. The inflate overloads produce the view tree and call bind. bind resolves empty_view and
 * then view_dream, and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.business.sleep.aids.DreamView;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentDreamBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SleepEmptyView emptyView;

    @NonNull
    public final DreamView viewDream;

    public FragmentDreamBinding(@NonNull FrameLayout rootView,
                                @NonNull SleepEmptyView emptyView, @NonNull DreamView viewDream) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.viewDream = viewDream;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, and a non-null parent only supplies
        // layout parameters. When attachToParent is true, parent must not be null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_dream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDreamBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // On a break, id still holds the last id tried. Checking empty_view first means it is
        // reported even if view_dream is missing too.
        missingId: {
            id = ViewIds.empty_view;
            SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.view_dream;
            DreamView viewDream = ViewBindings.findChildViewById(rootView, id);
            if (viewDream == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout.
            return new FragmentDreamBinding((FrameLayout) rootView, emptyView, viewDream);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
