/*
 * Binds layout_picker_ymdhm, a ConstraintLayout that must contain five NumberPickers for day,
 * hour, minute, month and year. inflate builds the tree and passes it to bind. bind checks the
 * pickers one after another and throws naming the first absent one; on success it keeps only the
 * root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;

public final class LayoutPickerYmdhmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerYmdhmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerYmdhmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerYmdhmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters during inflation. Attaching happens afterwards
    // through addView, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_picker_ymdhm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerYmdhmBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Checks run day, hour, minute, month, year, which is not calendar order. If month and year
    // are both missing, the month is reported, because its lookup fails first and year is never
    // reached.
    missingId: {
      id = R.id.np_datetime_day;
      NumberPicker npDatetimeDay = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }

      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeHour == null) {
        break missingId;
      }

      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // None of the five pickers are retained. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new LayoutPickerYmdhmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
