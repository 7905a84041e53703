/*
 * Wraps an already inflated view of any type as a binding; there is no inflate factory, so callers
 * must pass the root view to bind.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWeekBarHomeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutWeekBarHomeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBarHomeBinding bind(@NonNull View rootView) {
    // A null root fails here by name, and no cast follows, so any View is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekBarHomeBinding(rootView);
  }
}
