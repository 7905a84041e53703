/*
 * Binds the notify_update_normal_31 layout: inflate builds the tree and passes it to bind, which
 * requires only a tv_title child and keeps the LinearLayout root for getRoot.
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

public final class NotifyUpdateNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyUpdateNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUpdateNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUpdateNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_update_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUpdateNormal31Binding bind(@NonNull View rootView) {
    LinearLayout llIcon = (LinearLayout) rootView;

    // tv_title is the only child looked up. The root itself is cast to LinearLayout above, before
    // this check.
    int id = R.ViewIds.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of tv_title, resolved through the root's resources.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotifyUpdateNormal31Binding((LinearLayout) rootView);
  }
}
