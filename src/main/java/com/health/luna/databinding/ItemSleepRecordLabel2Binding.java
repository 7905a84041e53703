/*
 * Binds the item_sleep_record_label2 layout to a holder of its FrameLayout root. inflate creates
 * the tree and passes it to bind, which looks up clLabel, ivRed and tvLabel in that order and
 * stops at the first absent one.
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

public final class ItemSleepRecordLabel2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSleepRecordLabel2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the inflated root; the parent, if any, only
    // supplies layout parameters until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_record_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordLabel2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this block, skipping the return; for
    // example, with both ivRed and tvLabel absent, only ivRed is named.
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

      return new ItemSleepRecordLabel2Binding((FrameLayout) rootView);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: package:id/clLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
