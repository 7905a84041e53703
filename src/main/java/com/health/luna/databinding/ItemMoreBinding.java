/*
 * Inflates or wraps the item_more layout. bind requires a tv_more text view inside it and exposes
 * the root FrameLayout under two names, rootView and moreFrame. With only one required child, bind
 * throws right away instead of using a labelled block.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final FrameLayout moreFrame;

  public ItemMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout moreFrame) {
    this.rootView = rootView;
    this.moreFrame = moreFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes its layout params from parent but is attached only through the addView call
    // below.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    FrameLayout moreFrame = (FrameLayout) rootView;

    // tv_more is required but not stored. If it is absent, bind throws a NullPointerException
    // whose message carries its resource name.
    BoldTextView tvMore = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_more);
    if (tvMore == null) {
      String missingId =
          rootView.getResources().getResourceName(R.ViewIds.tv_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to FrameLayout a second time yields the same reference already held in moreFrame.
    return new ItemMoreBinding((FrameLayout) rootView, moreFrame);
  }
}
