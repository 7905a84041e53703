/*
 * Wraps the layout_native_33_placeholder view tree, inflated here or supplied by the caller, and
 * besides the root it keeps two children, view1 and view2, as fields. bind looks up six child ids
 * in order, stops at the first missing one and throws a NullPointerException naming it. On success
 * the root is cast to ConstraintLayout and passed with the two found views to the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNative33PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes this only after a non-null lookup of R.ViewIds.view1; typed as plain View, so any
   * view class with that id is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public LayoutNative33PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative33PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative33PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only attachToParent controls attachment; the parent still supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_33_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative33PlaceholderBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.ViewIds.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.ViewIds.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.ViewIds.view1;
      // The generic lookup is typed as View here, so no cast can fail for view1 or view2, unlike
      // ivCover, which must be a ShapeableImageView.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new LayoutNative33PlaceholderBinding((ConstraintLayout) rootView, view1, view2);
    }
    // If ivCover is the first absent id, the message names it by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
