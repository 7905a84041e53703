/*
 * Wraps a layout whose root is itself a GestureLottieView, so bind looks up no children. rootView
 * and lottieView hold the same object. inflate builds the view, optionally attaches it, and passes
 * it to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.widget.GestureLottieView;

public final class LayoutMainTopHeartBinding implements ViewBinding {
  @NonNull
  public final GestureLottieView rootView;

  @NonNull
  public final GestureLottieView lottieView;

  public LayoutMainTopHeartBinding(@NonNull GestureLottieView rootView,
      @NonNull GestureLottieView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true the view is added by
    // hand and parent must not be null.
    View root = inflater.inflate(R.layout.layout_main_top_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopHeartBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type. The same reference is
    // then passed as both constructor arguments.
    GestureLottieView lottieView = (GestureLottieView) rootView;

    return new LayoutMainTopHeartBinding((GestureLottieView) rootView, lottieView);
  }
}
