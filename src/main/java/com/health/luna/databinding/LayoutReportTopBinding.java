/*
 * Binds a report top bar with a LinearLayoutCompat root and three text views whose ids name day,
 * month and week selections. inflate and bind follow the same path as the other bindings here:
 * detached inflation, then checked lookups, with bind throwing on the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutReportTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDaySelect;

  @NonNull
  public final AppCompatTextView tvMonthSelect;

  @NonNull
  public final AppCompatTextView tvWeekSelect;

  /**
   * Parameter order is day, month, week; all three share one type, so swapped arguments would
   * still compile.
   */
  public LayoutReportTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDaySelect, @NonNull AppCompatTextView tvMonthSelect,
      @NonNull AppCompatTextView tvWeekSelect) {
    this.rootView = rootView;
    this.tvDaySelect = tvDaySelect;
    this.tvMonthSelect = tvMonthSelect;
    this.tvWeekSelect = tvWeekSelect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_report_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order day, month, week decides which id is reported when several are missing.
      id = R.ViewIds.tvDaySelect;
      AppCompatTextView tvDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySelect == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonthSelect;
      AppCompatTextView tvMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelect == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeekSelect;
      AppCompatTextView tvWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSelect == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new LayoutReportTopBinding((LinearLayoutCompat) rootView, tvDaySelect, tvMonthSelect,
          tvWeekSelect);
    }
    // Builds the message from the resource's full name, for example one ending in id/tvWeekSelect
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
