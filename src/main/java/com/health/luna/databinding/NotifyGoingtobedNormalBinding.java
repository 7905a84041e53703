/*
 * Binds the notify_goingtobed_normal layout, rooted in a RelativeLayout, as a ViewBinding. The
 * inflate overloads pass the new root to bind. bind requires iv_bg, iv_icon, tv_confirm, tv_desc
 * and tv_type_name, checked in that order, and throws naming the first absent one. On success only
 * the root is kept, and getRoot returns it.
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

public final class NotifyGoingtobedNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyGoingtobedNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NotifyGoingtobedNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyGoingtobedNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false. Attachment is a separate
    // addView step, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.notify_goingtobed_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyGoingtobedNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fixed order matters for errors. If tv_desc and tv_type_name are both absent, the
      // message names tv_desc, because the search stops there.
      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes only after both image lookups succeed. A wrong root type then throws
      // ClassCastException here rather than a missing-view error.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new NotifyGoingtobedNormalBinding(rlLayout);
    }
    // id names the lookup that failed, and getResourceName converts it to text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
