/*
 * Inflates layout_picker_hhmm_5 and validates its children before wrapping the root. Both inflate
 * overloads end in bind, which walks the required IDs in a fixed order and throws on the first one
 * absent. On success the binding holds nothing but the root, so any access to the pickers goes
 * through getRoot.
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
 * Binds layout_picker_hhmm_5. It needs the iv_bg_sysario ImageView, hour and minute NumberPickers
 * and the tv_dot BoldTextView, and keeps only the root.
 */
public final class LayoutPickerHhmm5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmm5Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmm5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no inherited layout parameters and no attachment, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmm5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps control of attachment here; the parent only provides layout
    // parameters, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_picker_hhmm_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmm5Binding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // The background image is checked first, then hour, minute and tv_dot. If the image is
    // missing, id stays R.id.iv_bg_sysario and nothing else is looked up.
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutPickerHhmm5Binding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
