/*
 * Checks an alarm-sound row whose root is a LinearLayout for four descendants: iv_download,
 * iv_select, tv_title and a CircleProgressView under view_progress. It returns a wrapper exposing
 * only the root, or throws naming the first absent child. Both inflate overloads lead into bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CircleProgressView;

public final class ItemAlarmSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAlarmSoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so there are no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself for bind. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSoundBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    // The order is fixed: iv_download, iv_select, tv_title, view_progress. With both tv_title and
    // view_progress absent, the message names tv_title.
    missingId: {
      id = R.ViewIds.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_progress;
      // The typed assignment requires a CircleProgressView. Another view class under this id
      // throws ClassCastException here.
      CircleProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children are found, so missing children
      // are reported before a wrong root type.
      return new ItemAlarmSoundBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
