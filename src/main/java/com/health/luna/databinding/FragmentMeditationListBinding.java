/*
 * Wraps the inflated fragment_meditation_list layout, a FrameLayout root holding a SleepEmptyView
 * and a MeditationView, so callers reach both children through final fields instead of repeated
 * lookups. Both inflate overloads lead to bind, which finds each child by ID and either builds the
 * binding or throws, naming the first ID it could not find.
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
import com.health.luna.ui.meditation.widget.MeditationView;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentMeditationListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView empty;

  @NonNull
  public final MeditationView viewMeditation;

  public FragmentMeditationListBinding(@NonNull FrameLayout rootView,
      @NonNull SleepEmptyView empty, @NonNull MeditationView viewMeditation) {
    this.rootView = rootView;
    this.empty = empty;
    this.viewMeditation = viewMeditation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the view is attached separately below. Because of that, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meditation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationListBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so a break leaves id holding the ID that failed.
    int id;
    missingId: {
      id = ViewIds.empty;
      SleepEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = ViewIds.view_meditation;
      MeditationView viewMeditation = ViewBindings.findChildViewById(rootView, id);
      if (viewMeditation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMeditationListBinding((FrameLayout) rootView, empty, viewMeditation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
