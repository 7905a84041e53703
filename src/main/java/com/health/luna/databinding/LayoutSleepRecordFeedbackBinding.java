/*
 * Binds a layout whose top element is itself a RecyclerView, so no child lookup is needed. bind
 * checks the root for null, casts it and stores the same object as both rootView and recyclerView.
 * The inflate overloads create the view and then go through bind.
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

public final class LayoutSleepRecordFeedbackBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutSleepRecordFeedbackBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is returned rather than the parent, so the cast in bind sees the RecyclerView
    // itself.
    View root = inflater.inflate(R.layout.layout_sleep_record_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding bind(@NonNull View rootView) {
    // A null root throws here, with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one object. A root of any other type makes the cast
    // throw a ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutSleepRecordFeedbackBinding((RecyclerView) rootView, recyclerView);
  }
}
