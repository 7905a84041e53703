/*
 * Inflates or wraps the layout_native_ad_placeholder_no_bg_small layout and returns a binding for
 * its root ConstraintLayout. bind looks up no child views, so the only checks are the null test
 * and the cast.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutNativeAdPlaceholderNoBgSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAdPlaceholderNoBgSmallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder_no_bg_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderNoBgSmallBinding bind(@NonNull View rootView) {
    // Without this test, a null root would pass the cast and be stored. The NullPointerException
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNativeAdPlaceholderNoBgSmallBinding((ConstraintLayout) rootView);
  }
}
