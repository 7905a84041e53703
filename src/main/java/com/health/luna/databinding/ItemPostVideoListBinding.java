/*
 * Binds the video list item layout, whose root is itself a VideoListView, so there are no child
 * views to look up. inflate builds the view from the layout and passes it to bind, which only
 * checks that the root is non-null and of that type.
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

public final class ItemPostVideoListBinding implements ViewBinding {
  @NonNull
  public final VideoListView rootView;

  public ItemPostVideoListBinding(@NonNull VideoListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostVideoListBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null from a caller that ignores it fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is some other view type.
    return new ItemPostVideoListBinding((VideoListView) rootView);
  }
}
