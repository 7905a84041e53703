/*
 * Ties the views of the dialog_pregnancy_check_reminder_time layout to typed fields, so callers
 * can reach the time picker, the day number picker, the close image and the OK text directly.
 * Either inflate overload inflates the layout and passes the root to bind, which looks up each
 * required child by ID in a fixed order and either builds the binding or throws naming the first
 * ID it did not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogPregnancyCheckReminderTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker pickTime;

  /**
   * Holds the child with layout ID iv_close, so the field name and the layout ID differ.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NumberPicker npPregnancyCheckDay;

  @NonNull
  public final BoldTextView tvOk;

  public DialogPregnancyCheckReminderTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull NumberPicker npPregnancyCheckDay,
      @NonNull DateTimePicker pickTime, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.pickTime = pickTime;
    this.closeButton = closeButton;
    this.npPregnancyCheckDay = npPregnancyCheckDay;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyCheckReminderTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyCheckReminderTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, and a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pregnancy_check_reminder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyCheckReminderTimeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view error.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // required view not found. ivBg and tvTitle must also exist, although no field keeps them.
    missingId: {
      id = R.ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings
          .findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.npPregnancyCheckDay;
      NumberPicker npPregnancyCheckDay = ViewBindings.findChildViewById(rootView, id);
      if (npPregnancyCheckDay == null) {
        break missingId;
      }

      id = R.ViewIds.pickTime;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPregnancyCheckReminderTimeBinding(root, ivClose, npPregnancyCheckDay,
          pickTime, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
