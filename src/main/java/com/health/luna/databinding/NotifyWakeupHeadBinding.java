/*
 * Binds the notify_wakeup_head layout to a RelativeLayout root. Inflation and wrapping both end in
 * bind, which accepts the tree only if iv_bg, iv_icon, tv_ok and tv_type_name are all present. The
 * binding stores the root alone.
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

public final class NotifyWakeupHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWakeupHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWakeupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached, with no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWakeupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_wakeup_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWakeupHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, so breaking out of this labeled block tells the throw
    // below which child was missing first.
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

      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all four children are found.
      return new NotifyWakeupHeadBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the numeric ID into a name, so the exception reports the failing child
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
