/*
 * Inflates or wraps the notify_update_normal layout and holds its LinearLayout root. bind requires
 * four children, checked in this order: ll_icon, tv_get, tv_logo_name and tv_title. The first one
 * missing ends the attempt with an exception, so a binding exists only for a complete tree.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyUpdateNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyUpdateNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_update_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUpdateNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_icon is a child LinearLayout found by ID, distinct from the root, which is cast
      // separately below.
      id = R.ViewIds.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after ll_icon is found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.ViewIds.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_logo_name;
      TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyUpdateNormalBinding((LinearLayout) rootView);
    }
    // id holds the first failed lookup. If ll_icon and tv_get exist but tv_logo_name does not, the
    // message names tv_logo_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
