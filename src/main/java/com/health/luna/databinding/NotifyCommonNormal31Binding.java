/*
 * Wraps the notify_common_normal_31 layout, whose root is a LinearLayout, in a ViewBinding. Both
 * inflate overloads end in bind, which checks that an icon ImageView and the TextViews tv_btn and
 * tv_content sit under the root before it builds the binding. The binding holds only the root
 * view, which getRoot returns.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyCommonNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyCommonNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NotifyCommonNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the inflater gives it
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCommonNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so that the parent only supplies
    // layout params. The real attach happens below, and only on request. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.notify_common_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCommonNormal31Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast runs only after the icon check. A missing icon is therefore reported before a
      // root that is not a LinearLayout, which would throw ClassCastException here.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.ViewIds.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NotifyCommonNormal31Binding(llLayout);
    }
    // id still holds the last id tried. For example, if iv_icon and tv_btn are found but
    // tv_content is absent, the message names tv_content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
