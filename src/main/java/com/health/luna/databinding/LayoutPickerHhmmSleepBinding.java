/*
 * Inflates layout_picker_hhmm_sleep and validates it with the same checks as the other hour-minute
 * bindings. Either inflate overload builds the tree and passes it to bind. bind stops at the first
 * absent child and throws with that child's resource name; otherwise it wraps the root alone.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

/**
 * Binds layout_picker_hhmm_sleep. It needs the same four IDs as the hour-minute layout,
 * iv_bg_sysario, both pickers and tv_dot, and keeps only the root.
 */
public final class LayoutPickerHhmmSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container-derived layout parameters, since no parent is
    // involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters.
    // Attachment happens via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_picker_hhmm_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmSleepBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Lookups run image, hour, minute, tv_dot. If iv_bg_sysario exists but np_datetime_hour does
    // not, id is R.id.np_datetime_hour at the break, and the later IDs are never examined.
    missingId: {
      id = R.id.iv_bg_sysario;
      ImageView ivBgSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSysario == null) {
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

      id = R.id.tv_dot;
      BoldTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the sleep layout's root is not a ConstraintLayout.
      return new LayoutPickerHhmmSleepBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
