/*
 * Runs the same checks as LayoutNative41PlaceholderBinding but inflates
 * layout_native_4_1_placeholder_night. Its root must be a ConstraintSpringButton: bind casts it,
 * then checks eight child ids in a fixed order and throws a NullPointerException naming the first
 * that cannot be found. When all are found, the cast root is the only view kept.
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

public final class LayoutNative41PlaceholderNightBinding implements ViewBinding {
  /**
   * Typed as ConstraintSpringButton because bind casts the root to that class before constructing.
   */
  @NonNull
  public final ConstraintSpringButton rootView;

  public LayoutNative41PlaceholderNightBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params; attachToParent decides attachment,
    // and with a null parent it would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_native_4_1_placeholder_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong class fails with ClassCastException before any
    // child is checked.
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

      id = R.ViewIds.iv_btn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      // iv_icon is the one image id here read as a ShapeableImageView; the typed local makes a
      // view of another class throw ClassCastException.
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

      return new LayoutNative41PlaceholderNightBinding(button);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
