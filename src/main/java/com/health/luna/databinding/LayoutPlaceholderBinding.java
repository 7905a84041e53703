/*
 * Wraps the placeholder layout, whose root is itself an AppCompatImageView, in a binding.
 * inflate() builds it from R.layout.layout_placeholder, and bind() only checks and casts the root
 * because no child views are required.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public LayoutPlaceholderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // This guard is explicit because there are no child lookups that would fail first. The cast
    // below throws ClassCastException if the root is not an AppCompatImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPlaceholderBinding((AppCompatImageView) rootView);
  }
}
