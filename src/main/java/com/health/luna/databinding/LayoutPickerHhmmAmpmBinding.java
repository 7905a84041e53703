/*
 * Binds layout_picker_hhmm_ampm, a ConstraintLayout that must hold three NumberPickers for am/pm,
 * hour and minute. inflate creates the views and routes them through bind. bind confirms each
 * picker exists, throws naming the first one that does not, and retains only the root.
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

public final class LayoutPickerHhmmAmpmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmAmpmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately separate from inflation; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_picker_hhmm_ampm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // The am/pm picker is looked up before hour and minute. When only np_datetime_minute is
    // missing, both earlier lookups pass, id becomes R.id.np_datetime_minute, and that name is
    // reported.
    missingId: {
      id = R.id.np_datetime_ampm;
      NumberPicker npDatetimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeAmpm == null) {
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

      // Only the root is stored. It must be a ConstraintLayout for this cast to succeed.
      return new LayoutPickerHhmmAmpmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
