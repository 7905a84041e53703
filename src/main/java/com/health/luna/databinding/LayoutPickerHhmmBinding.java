/*
 * Inflates layout_picker_hhmm and checks four required children before handing back a root-only
 * binding. The two inflate overloads differ only in parent and attachment handling; both finish in
 * bind. bind walks the IDs one by one, and a failure leaves the failing ID in a shared local that
 * feeds the exception message.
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
 * Binds layout_picker_hhmm. Requires iv_bg_sysario, hour and minute NumberPickers and tv_dot, and
 * exposes only the root.
 */
public final class LayoutPickerHhmmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent shapes layout parameters only. addView follows
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_picker_hhmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // The image view is tested first, then hour, minute and tv_dot. A layout missing both pickers
    // reports R.id.np_datetime_hour, because the hour lookup fails before the minute one is tried.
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

      // Successful lookups are not kept. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutPickerHhmmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
