/*
 * Gives typed references to the two required views of R.layout.activity_meditation_home, a
 * FrameLayout container and a HomePlayControlView. The inflate overloads produce the root and hand
 * it to bind, which checks flyContainer first, then viewBottomMusic, and throws a
 * NullPointerException naming the first one missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePlayControlView;

public final class ActivityMeditationHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HomePlayControlView bottomMusicView;

    @NonNull
    public final FrameLayout flyContainer;

    /**
     * bind fills these by position; the two views differ in type, so swapping them would not
     * compile.
     */
    public ActivityMeditationHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flyContainer, @NonNull HomePlayControlView bottomMusicView) {
        this.rootView = rootView;
        this.flyContainer = flyContainer;
        this.bottomMusicView = bottomMusicView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeditationHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeditationHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; parent, when given, only
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_meditation_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeditationHomeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId: {
            id = R.id.flyContainer;
            FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
            if (flyContainer == null) {
                break missingId;
            }

            id = R.id.viewBottomMusic;
            HomePlayControlView bottomMusicView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMusicView == null) {
                break missingId;
            }

            // The cast follows both lookups; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ActivityMeditationHomeBinding((ConstraintLayout) rootView, flyContainer,
                    bottomMusicView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
