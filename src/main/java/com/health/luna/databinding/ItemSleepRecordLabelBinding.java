/*
 * Binds the item_sleep_record_label layout, which needs the same three child IDs as the label2
 * variant: clLabel, ivRed and tvLabel. inflate builds the tree and bind verifies each child before
 * wrapping the FrameLayout root; the first absent ID ends binding with a NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSleepRecordLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Takes the root as given without any check; use bind to validate a view first.
   */
  public ItemSleepRecordLabelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; the attach step
    // below is separate and calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_sleep_record_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, ViewIds.clLabel);
      if (clLabel == null) {
        id = ViewIds.clLabel;
        break missingId;
      }

      ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, ViewIds.ivRed);
      if (ivRed == null) {
        id = ViewIds.ivRed;
        break missingId;
      }

      TextView tvLabel = ViewBindings.findChildViewById(rootView, ViewIds.tvLabel);
      if (tvLabel == null) {
        id = ViewIds.tvLabel;
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a FrameLayout then fails
      // with ClassCastException.
      return new ItemSleepRecordLabelBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
