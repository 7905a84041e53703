/*
 * Gives typed access to the three views of layout_no_net, an error icon and two texts inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the binding from all of them, or throws a NullPointerException that names
 * the first one it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.appsky.calendar.periodtracker.R;

/**
 * Binds layout_no_net.
 */
public final class LayoutNoNetBinding implements ViewBinding {
  /**
   * This is the same view getRoot returns. bind casts the given root to ConstraintLayout, so it
   * accepts only the root of this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivErrorIc;

  @NonNull
  public final AppCompatTextView tvNoNetTips;

  @NonNull
  public final AppCompatTextView tvRefresh;

  public LayoutNoNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivErrorIc,
      @NonNull AppCompatTextView tvNoNetTips,
      @NonNull AppCompatTextView tvRefresh) {
    this.rootView = rootView;
    this.ivErrorIc = ivErrorIc;
    this.tvNoNetTips = tvNoNetTips;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies the root's
    // layout params. The view is added by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the first missing id in place:
    // with iv_error_ic found and tv_no_net_tips absent, the message names tv_no_net_tips.
    missingId: {
      id = R.ViewIds.iv_error_ic;
      AppCompatImageView ivErrorIc = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_net_tips;
      AppCompatTextView tvNoNetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutNoNetBinding((ConstraintLayout) rootView, ivErrorIc, tvNoNetTips, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
