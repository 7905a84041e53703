/*
 * Binds the step reminder layout, keeping only the reminder text as a field besides the
 * LinearLayout root. inflate builds the tree, and bind checks three IDs in order, throwing a
 * NullPointerException that names the first one absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutStepReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView reminderText;

  public LayoutStepReminderBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView reminderText) {
    this.rootView = rootView;
    this.reminderText = reminderText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so the LinearLayout itself is
    // returned and bound. A true flag needs a non-null parent.
    var root = inflater.inflate(R.layout.layout_step_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_reminder and tv_notify_tip are required but not kept. A missing one stops bind before
      // tv_reminder is tried.
      id = R.ViewIds.ll_reminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notify_tip;
      BoldTextView tvNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reminder;
      BoldTextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three IDs were
      // found.
      return new LayoutStepReminderBinding((LinearLayout) rootView, reminderText);
    }
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
