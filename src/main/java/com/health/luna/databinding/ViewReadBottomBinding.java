/*
 * Binds the reading screen's bottom bar from R.layout.view_read_bottom. bind does no child
 * lookups. It checks for null and casts the root to LinearLayout, which is the only field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

/**
 * View binding for the {@code view_read_bottom} layout.
 */
public final class ViewReadBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ViewReadBottomBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadBottomBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new ViewReadBottomBinding(linearLayout);
  }
}
