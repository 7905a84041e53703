/*
 * Binds the item_sleep_record_push layout, whose root is a ConstraintLayout holding ivPlay, a
 * PlayVoiceButton and tvRecordTime. inflate creates the tree and calls bind, which casts the root,
 * then checks the three children in order, returning the binding or throwing a
 * NullPointerException that names the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.PlayVoiceButton;

public final class ItemSleepRecordPushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepRecordPushBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, since attach is false; with attachToParent true
    // the root is added afterwards, so parent must be supplied.
    View root = inflater.inflate(R.layout.item_sleep_record_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // even when every child is present, unlike layouts that cast at the return.
      ConstraintLayout root = (ConstraintLayout) rootView;

      ImageView ivPlay = ViewBindings.findChildViewById(rootView, ViewIds.ivPlay);
      if (ivPlay == null) {
        id = ViewIds.ivPlay;
        break missingId;
      }

      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, ViewIds.playVoice);
      if (playVoice == null) {
        id = ViewIds.playVoice;
        break missingId;
      }

      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, ViewIds.tvRecordTime);
      if (tvRecordTime == null) {
        id = ViewIds.tvRecordTime;
        break missingId;
      }

      return new ItemSleepRecordPushBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
