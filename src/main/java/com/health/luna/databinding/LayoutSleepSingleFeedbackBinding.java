/*
 * Wraps a layout whose root view is itself a RecyclerView. inflate builds it from
 * R.layout.layout_sleep_single_feedback, and bind exposes that same view through both fields
 * without any child lookups.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutSleepSingleFeedbackBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootRecyclerView;

  public LayoutSleepSingleFeedbackBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rootRecyclerView) {
    this.rootView = rootView;
    this.rootRecyclerView = rootRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sleep_single_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; rootRecyclerView and rootView
    // end up as the same object.
    RecyclerView rootRecyclerView = (RecyclerView) rootView;

    return new LayoutSleepSingleFeedbackBinding((RecyclerView) rootView, rootRecyclerView);
  }
}
