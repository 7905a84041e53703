/*
 * Gives typed access to the layout_native_1_placeholder_radius10 view tree, either by inflating it
 * or by wrapping a tree that already exists. Both inflate overloads end in bind, which checks
 * eight child ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when all eight are present is the root cast to ConstraintLayout and kept, and
 * it is the only view the object holds.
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

public final class LayoutNative1PlaceholderRadius10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNative1PlaceholderRadius10Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1PlaceholderRadius10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1PlaceholderRadius10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attachToRoot stays false so attaching
    // happens only below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_native_1_placeholder_radius10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1PlaceholderRadius10Binding bind(@NonNull View rootView) {
    // Checks each required child in turn; id holds the first one that is missing.
    int id;
    // Any break leaves this block with id still set to the child that failed; only the return
    // inside it avoids the throw.
    missingId: {
      id = R.ViewIds.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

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
      // Assigning the generic result to a typed local adds a cast, so iv_3 must be a
      // ShapeableImageView, and a view of another class under that id throws ClassCastException.
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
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

      return new LayoutNative1PlaceholderRadius10Binding((ConstraintLayout) rootView);
    }
    // getResourceName yields the package:type/entry form, so if iv_2 is the first absent id the
    // message ends in id/iv_2, even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
