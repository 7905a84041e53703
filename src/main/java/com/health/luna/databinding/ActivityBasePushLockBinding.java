/*
 * Binds the activity_base_push_lock layout and exposes its root ConstraintLayout, the flyContent
 * FrameLayout and the SwipeBackLayout. inflate creates the root view, and bind checks three child
 * ids in order: cl_content, fly_content and swipe_view. If one is absent, bind throws a
 * NullPointerException naming the first one it did not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.SwipeBackLayout;

public final class ActivityBasePushLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContent;

  @NonNull
  public final SwipeBackLayout swipeView;

  public ActivityBasePushLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContent, @NonNull SwipeBackLayout swipeView) {
    this.rootView = rootView;
    this.flyContent = flyContent;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePushLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePushLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, when asked for, is done by addView below, and that
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_push_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePushLockBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so the exception after the block names the
    // first missing view.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      // cl_content must be present for bind to succeed, but only fly_content and swipe_view are
      // kept in the binding.
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeBackLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityBasePushLockBinding((ConstraintLayout) rootView, flyContent, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
