/*
 * Inflates or wraps the layout_native_8_placeholder layout and verifies that seven required child
 * views exist before returning a binding. The inflate overloads delegate to bind, which looks up
 * the ids in a fixed order. If all are found, bind wraps just the root ConstraintLayout; otherwise
 * it throws a NullPointerException with the first missing id's resource name.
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

public final class LayoutNative8PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root with no lookup, so the child check runs only when the binding comes from bind.
   */
  public LayoutNative8PlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative8PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative8PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_8_placeholder, parent, false);
    // attachToParent true needs a non-null parent. The preceding inflate never attaches, so this
    // is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative8PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks here with id still set to it. For example, a layout lacking iv_2
    // stops after iv_1 and reports iv_2 without searching iv_3 onward.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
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

      return new LayoutNative8PlaceholderBinding((ConstraintLayout) rootView);
    }
    // getResourceName yields the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
