/*
 * Gives typed access to a weekly report layout whose root is a CalendarLayout holding one
 * CalendarHView child. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the child, casts the root and returns a binding, or throws naming the view that is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.CalendarHView;
import com.haibin.calendarview.CalendarLayout;

public final class LayoutReportWeekBinding implements ViewBinding {
  @NonNull
  public final CalendarLayout rootView;

  /**
   * Set only by bind once the calendarView child is found, so a binding built through bind never
   * holds null here.
   */
  @NonNull
  public final CalendarHView calendarView;

  public LayoutReportWeekBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarHView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but does not attach to it, and the root is added by hand
   * afterwards; parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets a failed lookup skip the successful return and reach the shared
    // error path with id already set.
    missingId: {
      CalendarHView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendarView);
      if (calendarView == null) {
        id = R.id.calendarView;
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CalendarLayout.
      return new LayoutReportWeekBinding((CalendarLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
