/*
 * Gives typed access to the layout_native_4_1_placeholder tree, whose root is a
 * ConstraintSpringButton rather than a ConstraintLayout. inflate resolves the layout and hands its
 * root to bind; bind casts the root first, then requires eight children (iv_1 to iv_4, iv_btn,
 * iv_icon, placeholderAd and rl_ad, with no cl_ad) and throws a NullPointerException naming the
 * first absent one. The binding keeps only the cast root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ConstraintSpringButton;

public final class LayoutNative41PlaceholderBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it widened to View.
   */
  @NonNull
  public final ConstraintSpringButton rootView;

  public LayoutNative41PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is left to attachToParent, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_native_4_1_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative41PlaceholderBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another class throws ClassCastException at once,
    // before a missing child could be reported.
    ConstraintSpringButton button = (ConstraintSpringButton) rootView;
    // Checks each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.ViewIds.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // iv_btn must be an AppCompatImageView like iv_1 to iv_4, since the typed assignment casts
      // the generic result.
      id = R.ViewIds.iv_btn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.ViewIds.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.ViewIds.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new LayoutNative41PlaceholderBinding(button);
    }
    // With iv_1 present and iv_2 absent, id still holds iv_2 here, so the message ends in id/iv_2
    // whatever comes later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
