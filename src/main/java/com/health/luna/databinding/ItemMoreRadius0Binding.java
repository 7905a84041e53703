/*
 * Binds the item_more_radius0 layout, which bind treats exactly like item_more: its root must be a
 * FrameLayout, and it must contain a tv_more view. The root is stored as both rootView and
 * moreFrame. tv_more is only checked for, and its absence throws a NullPointerException naming the
 * resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemMoreRadius0Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView. Both are set from the single root passed to bind.
   */
  @NonNull
  public final FrameLayout moreFrame;

  public ItemMoreRadius0Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout moreFrame) {
    this.rootView = rootView;
    this.moreFrame = moreFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRadius0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRadius0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, while attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.item_more_radius0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRadius0Binding bind(@NonNull View rootView) {
    FrameLayout moreFrame = (FrameLayout) rootView;

    // The only lookup. A missing tv_more stops binding before any object is built.
    BoldTextView tvMore = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_more);
    if (tvMore == null) {
      String missingId =
          rootView.getResources().getResourceName(R.ViewIds.tv_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout would already have failed the cast at the top of bind.
    return new ItemMoreRadius0Binding((FrameLayout) rootView, moreFrame);
  }
}
