/*
 * Validates the notify_pregnancy_check_normal_31 layout and wraps its LinearLayout root. bind
 * requires, in this order, an iv_cover image view, a nested ll_root2 LinearLayout and tv_ok,
 * tv_title and tv_type text views. The first one missing stops the checks and triggers an
 * exception naming it. The inflate overloads build the tree from the layout and end in bind.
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

public final class NotifyPregnancyCheckNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyPregnancyCheckNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPregnancyCheckNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPregnancyCheckNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached first means the returned view is the layout root; it joins parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.notify_pregnancy_check_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPregnancyCheckNormal31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      // A view with id ll_root2 that is not a LinearLayout would fail this generic assignment with
      // ClassCastException rather than being reported missing.
      id = R.ViewIds.ll_root2;
      LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new NotifyPregnancyCheckNormal31Binding(llRoot);
    }
    // The message joins a fixed prefix with the resource name, such as the name for tv_ok when
    // that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
