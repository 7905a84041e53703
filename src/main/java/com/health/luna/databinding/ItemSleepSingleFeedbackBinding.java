/*
 * Binds the item_sleep_single_feedback layout: inflate builds the view tree and bind checks for
 * clLabel, ivAdopt, ivLabelIcon and tvLabel before wrapping the ConstraintLayout root. Any absent
 * child ends binding with a NullPointerException whose message carries that child's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class ItemSleepSingleFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSingleFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call yields the inflated root; the parent, when given, only shapes
    // layout parameters, and the optional addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_sleep_single_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepSingleFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and each failure breaks here with its ID; with only
    // ivLabelIcon absent, the message names ivLabelIcon.
    missingId: {
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, ViewIds.clLabel);
      if (clLabel == null) {
        id = ViewIds.clLabel;
        break missingId;
      }

      AppCompatImageView ivAdopt = ViewBindings.findChildViewById(rootView, ViewIds.ivAdopt);
      if (ivAdopt == null) {
        id = ViewIds.ivAdopt;
        break missingId;
      }

      AppCompatImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, ViewIds.ivLabelIcon);
      if (ivLabelIcon == null) {
        id = ViewIds.ivLabelIcon;
        break missingId;
      }

      TextView tvLabel = ViewBindings.findChildViewById(rootView, ViewIds.tvLabel);
      if (tvLabel == null) {
        id = ViewIds.tvLabel;
        break missingId;
      }

      // The cast follows all four checks, so missing children are reported before a wrong root
      // type raises ClassCastException.
      return new ItemSleepSingleFeedbackBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
