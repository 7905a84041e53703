/*
 * Binds the home meditation layout, a ConstraintLayout holding a RecyclerView and an EmptyView, to
 * typed fields. The inflate overloads build the tree from fragment_home_meditation and pass it to
 * bind. bind resolves rv_data and then view_empty, and throws a NullPointerException naming the
 * first it cannot find. Callers use the fields for the list and its empty state and getRoot for
 * the whole screen.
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
import com.health.luna.ui.widget.EmptyView;

public final class FragmentHomeMeditationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final EmptyView viewEmpty;

    public FragmentHomeMeditationBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView rvData, @NonNull EmptyView viewEmpty) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMeditationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMeditationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below rather than by the inflater, so a non-null parent supplies only
        // layout parameters. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_meditation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMeditationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // id is updated before each search, so leaving the block early reports the failing view.
        // rv_data wins when both are absent.
        missingId: {
            id = ViewIds.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = ViewIds.view_empty;
            EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // type.
            return new FragmentHomeMeditationBinding((ConstraintLayout) rootView, rvData, viewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
