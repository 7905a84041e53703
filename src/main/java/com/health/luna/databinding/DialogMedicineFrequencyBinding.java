/*
 * Binds the dialog_medicine_frequency layout and exposes four option texts: everyDayText,
 * intervalText, weekendText and workdayText. bind checks the lly_menu container first and then the
 * four texts, throwing a NullPointerException that names the first absent id. The container must
 * exist but is not stored, so the binding reaches only the FrameLayout root and the four texts.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogMedicineFrequencyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView everyDayText;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView weekendText;

  @NonNull
  public final TextView workdayText;

  /**
   * The four text parameters share the TextView type, so a reordered call still compiles; bind
   * supplies them as every day, interval, weekend, workday.
   */
  public DialogMedicineFrequencyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView everyDayText, @NonNull TextView intervalText, @NonNull TextView weekendText,
      @NonNull TextView workdayText) {
    this.rootView = rootView;
    this.everyDayText = everyDayText;
    this.intervalText = intervalText;
    this.weekendText = weekendText;
    this.workdayText = workdayText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params unless attachToParent is true, which then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_medicine_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineFrequencyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // lly_menu must be present for the binding to be built, yet it is not passed to the
      // constructor.
      id = R.ViewIds.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tv_every_day;
      TextView everyDayText = ViewBindings.findChildViewById(rootView, id);
      if (everyDayText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_interval;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weekend;
      TextView weekendText = ViewBindings.findChildViewById(rootView, id);
      if (weekendText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_workday;
      TextView workdayText = ViewBindings.findChildViewById(rootView, id);
      if (workdayText == null) {
        break missingId;
      }

      // This order must match the constructor's order, because the compiler cannot tell the four
      // TextView arguments apart.
      return new DialogMedicineFrequencyBinding((FrameLayout) rootView, everyDayText, intervalText,
          weekendText, workdayText);
    }
    // Reached only when a lookup broke out, with id naming the first absent child in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
