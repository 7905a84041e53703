/*
 * Binds the activity_music_list layout, whose root FrameLayout also serves as its only exposed
 * content container. There are no child lookups, so bind can fail only on a null root or on a root
 * that is not a FrameLayout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ActivityMusicListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // This explicit check gives a named exception for null, because there is no id lookup that
    // could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object, so contentFrame and rootView always refer to one
    // FrameLayout. A non-FrameLayout root throws ClassCastException.
    return new ActivityMusicListBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
