/*
 * Binds the item_box_train layout, whose root view is a BoxCourseView. There are no child views to
 * check: inflate creates the tree and optionally attaches it, and bind wraps the cast root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxCourseView;

public final class ItemBoxTrainBinding implements ViewBinding {
  @NonNull
  public final BoxCourseView rootView;

  public ItemBoxTrainBinding(@NonNull BoxCourseView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does so when attachToParent is true,
    // and then a null parent fails.
    View root = inflater.inflate(R.layout.item_box_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxTrainBinding bind(@NonNull View rootView) {
    // Null must be caught here, because casting null to BoxCourseView would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException.
    return new ItemBoxTrainBinding((BoxCourseView) rootView);
  }
}
