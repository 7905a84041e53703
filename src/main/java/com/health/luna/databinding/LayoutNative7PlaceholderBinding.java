/*
 * Inflates or wraps the layout_native_7_placeholder layout and returns a binding that exposes the
 * root together with its placeholderAd and rlAd children. Both inflate overloads end in bind,
 * which looks up eight required ids in a fixed order. A binding therefore only exists once all of
 * them have been found. When one is missing, the search stops there and a NullPointerException
 * reports that id's resource name.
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

public final class LayoutNative7PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container found under R.id.placeholderAd; never null on a binding produced by bind.
   */
  @NonNull
  public final ConstraintLayout placeholderAd;

  /**
   * RelativeLayout found under R.id.rl_ad, also guaranteed present by bind.
   */
  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNative7PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout placeholderAd, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative7PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative7PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here because attach is false.
    // Attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_native_7_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative7PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if every lookup up to iv_icon succeeds and placeholderAd is absent, id equals
    // R.id.placeholderAd at the break. rl_ad is never searched, and the exception names
    // placeholderAd.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one. The two
      // found children are passed through unchanged.
      return new LayoutNative7PlaceholderBinding((ConstraintLayout) rootView, placeholderAd, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
