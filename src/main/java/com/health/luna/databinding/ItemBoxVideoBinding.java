/*
 * Binds the item_box_video layout, whose root view is a BoxVideoView. bind checks only for null
 * and casts, so the binding is just a typed handle on that root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxVideoView;

public final class ItemBoxVideoBinding implements ViewBinding {
  @NonNull
  public final BoxVideoView rootView;

  public ItemBoxVideoBinding(@NonNull BoxVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is attached by the addView below, so the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_box_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxVideoBinding bind(@NonNull View rootView) {
    // This check rejects a null root, which the cast below would accept.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a BoxVideoView, the cast throws ClassCastException.
    return new ItemBoxVideoBinding((BoxVideoView) rootView);
  }
}
