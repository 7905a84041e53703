/*
 * Inflates or wraps the notify_wakeup_64 layout, whose root is a RelativeLayout, and keeps only
 * that root. bind looks up iv_bg, iv_icon, tv_ok and tv_type_name in turn and throws on the first
 * absent one. So inflate never returns a binding for an incomplete tree.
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

public final class NotifyWakeup64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWakeup64Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWakeup64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWakeup64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but the inflater does not attach. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notify_wakeup_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWakeup64Binding bind(@NonNull View rootView) {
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

      // The root cast comes after both image lookups, so a root that is not a RelativeLayout fails
      // only once iv_bg and iv_icon are found.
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

      return new NotifyWakeup64Binding((RelativeLayout) rootView);
    }
    // A tree holding iv_bg and iv_icon but no tv_ok reaches here with id set to tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
