/*
 * Binds the shimmer loading placeholder from R.layout.shimmer_science_item, whose root is itself
 * the ShimmerFrameLayout. bind does no child lookups. It checks for null, casts, and stores the
 * same view in both fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the {@code shimmer_science_item} layout.
 */
public final class ShimmerScienceItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  /**
   * Refers to the same object as root, so starting or stopping the shimmer through either field
   * affects the one view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  public ShimmerScienceItemBinding(@NonNull ShimmerFrameLayout root,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.root = root;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerScienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerScienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_science_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerScienceItemBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null argument fails with the message "rootView" here and not
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView;

    return new ShimmerScienceItemBinding(shimmerFrame, shimmerFrame);
  }
}
