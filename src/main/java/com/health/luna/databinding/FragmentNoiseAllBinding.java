/*
 * Wraps the fragment_noise_all layout with typed fields for its FrameLayout root, a SleepEmptyView
 * and a RecyclerView. inflate produces the view tree and passes it to bind. bind checks both
 * children in order and builds the binding only when both are found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentNoiseAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView empty;

  @NonNull
  public final RecyclerView rvAll;

  public FragmentNoiseAllBinding(@NonNull FrameLayout rootView, @NonNull SleepEmptyView empty,
      @NonNull RecyclerView rvAll) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvAll = rvAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the root afterwards
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_noise_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseAllBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. So a missing rvAll yields a
    // message ending in its resource name, in the form package:id/rvAll.
    missingId: {
      id = R.id.empty;
      SleepEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rvAll;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentNoiseAllBinding((FrameLayout) rootView, empty, rvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
