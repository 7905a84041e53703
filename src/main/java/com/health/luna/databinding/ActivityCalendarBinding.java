/*
 * Binds the calendar screen layout, whose FrameLayout root is also its only exposed view, so
 * rootView and content refer to the same object.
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

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a child lookup: bind stores the root itself here, so views added to content are added
   * directly to the root.
   */
  @NonNull
  public final FrameLayout content;

  public ActivityCalendarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which is attached below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root and a root that is not a FrameLayout are the only ways
    // bind can fail; the cast below throws in the second case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout content = (FrameLayout) rootView;

    return new ActivityCalendarBinding((FrameLayout) rootView, content);
  }
}
