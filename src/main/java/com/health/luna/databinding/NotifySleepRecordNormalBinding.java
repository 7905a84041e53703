/*
 * Inflates or wraps the notify_sleep_record_normal layout and exposes only its RelativeLayout
 * root. The inflate overloads create the tree and hand it to bind, which also accepts a tree
 * inflated elsewhere. bind requires eight children: iv_bg, iv_cover, tv1 to tv5, and tv_title. It
 * keeps none of them, so callers reach those views through the root. The first absent child ends
 * binding with a NullPointerException naming its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifySleepRecordNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifySleepRecordNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepRecordNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepRecordNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but parent still provides layout params, and the explicit addView
    // keeps root as the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_sleep_record_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepRecordNormalBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in order, and any null breaks out with id set to that child. Only a
    // complete set reaches the return.
    missingId: {
      id = R.ViewIds.iv_bg;
      // Presence checks only. findChildViewById yields null when no view under the root has the
      // id, and a view of a non-TextView or non-ImageView type fails the assignment with
      // ClassCastException.
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.tv1;
      // tv1 through tv5 are each required, so removing any one from the layout makes bind throw
      // even though the binding never exposes them.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight checks pass, so missing children are reported before
      // a wrong root type.
      return new NotifySleepRecordNormalBinding((RelativeLayout) rootView);
    }
    // For example, if tv1 to tv3 exist but tv4 does not, id stays at R.ViewIds.tv4, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
