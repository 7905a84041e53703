/*
 * Builds or wraps the layout_main_top_delay_today view tree and confirms that llyRecord,
 * tvDelayToday and tvEditPeriodToday exist before it returns a binding. Both inflate overloads end
 * in bind, which does all the checking. The result keeps only the root ConstraintLayout, so
 * callers reach the three children through getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopDelayTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopDelayTodayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopDelayTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopDelayTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view; the view is added by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_main_top_delay_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopDelayTodayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if llyRecord is found but tvDelayToday is not, the message names tvDelayToday
    // and tvEditPeriodToday is never looked up.
    missingId: {
      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.tvDelayToday;
      TextView tvDelayToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayToday == null) {
        break missingId;
      }

      id = R.id.tvEditPeriodToday;
      TextView tvEditPeriodToday = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPeriodToday == null) {
        break missingId;
      }

      // This cast runs only after all three ids are found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMainTopDelayTodayBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
