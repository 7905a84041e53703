/*
 * Inflates or wraps the notify_wakeup_normal_31 layout and holds its RelativeLayout root. bind
 * requires iv_bg, iv_icon, tv_confirm and tv_type_name, checked in that order, and throws on the
 * first absent one. So every returned binding wraps a tree containing all four.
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

public final class NotifyWakeupNormal31Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWakeupNormal31Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWakeupNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWakeupNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while parent still shapes its layout params. Attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.notify_wakeup_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path to a binding, used whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static NotifyWakeupNormal31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root is cast between lookups, so a root of another type throws ClassCastException only
      // after both images are found.
      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new NotifyWakeupNormal31Binding((RelativeLayout) rootView);
    }
    // id still holds the failed lookup. With iv_bg and iv_icon present but tv_confirm missing, the
    // message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
