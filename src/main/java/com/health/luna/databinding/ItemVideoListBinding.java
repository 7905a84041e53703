/*
 * Wraps an inflated item_video_list layout, whose root is itself a VideoListView, in a
 * ViewBinding; bind has no children to check and only casts the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.video.ui.VideoListView;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  public final VideoListView rootView;

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the add below; otherwise it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard, giving a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VideoListView throws ClassCastException.
    return new ItemVideoListBinding((VideoListView) rootView);
  }

  public ItemVideoListBinding(@NonNull VideoListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
