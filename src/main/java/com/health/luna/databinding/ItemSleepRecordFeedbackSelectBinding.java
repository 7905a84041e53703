/*
 * Binds the item_sleep_record_feedback_select layout: inflate builds the view tree and hands its
 * root to bind, which checks that tvSnoreLabel exists and then wraps the root as a FrameLayout. A
 * missing child ends binding with a NullPointerException naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class ItemSleepRecordFeedbackSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSleepRecordFeedbackSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, while a
    // non-null parent still shapes its layout parameters; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_sleep_record_feedback_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvSnoreLabel = ViewBindings.findChildViewById(rootView, ViewIds.tvSnoreLabel);
      if (tvSnoreLabel == null) {
        id = ViewIds.tvSnoreLabel;
        break missingId;
      }

      // The cast comes after the lookup, so a missing ID is reported before a non-FrameLayout root
      // fails with ClassCastException.
      return new ItemSleepRecordFeedbackSelectBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
