/*
 * Binds layout_picker_mmss_sleep, whose required children match the plain minute-second layout:
 * minute and second NumberPickers under a ConstraintLayout. inflate produces the tree and bind
 * validates it. The resulting binding exposes only the root view.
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

public final class LayoutPickerMmssSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerMmssSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerMmssSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it carries no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerMmssSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the same bind path runs either way. addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_picker_mmss_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerMmssSleepBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Order is minute then second. When the minute exists but the second does not, id holds
    // R.id.np_datetime_second, and its name goes into the exception.
    missingId: {
      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      id = R.id.np_datetime_second;
      NumberPicker npDatetimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeSecond == null) {
        break missingId;
      }

      // The checked pickers are not stored. A root that is not a ConstraintLayout makes this cast
      // throw.
      return new LayoutPickerMmssSleepBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
