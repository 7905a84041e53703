/*
 * Binds the sleep report layout, a ConstraintLayout root holding two FrameLayout containers, one
 * for a calendar and one named flRoot. bind requires both children and stores both, and inflate
 * always routes through bind.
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

public final class ActivitySleepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final FrameLayout flRoot;

  public ActivitySleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCalendar, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flCalendar = flCalendar;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only two lookups, the thrown message names fl_calendar if it is missing, even when
      // flRoot is missing too, and names flRoot only when fl_calendar was found.
      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      // The root view is the cast target, not flRoot; despite its name, flRoot is a child found by
      // id.
      return new ActivitySleepReportBinding((ConstraintLayout) rootView, flCalendar, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
