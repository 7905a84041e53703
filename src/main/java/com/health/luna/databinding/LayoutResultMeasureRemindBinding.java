/*
 * Binds a reminder layout rooted in a ConstraintLayout and exposes only its ll_time row. bind
 * requires three children, keeps only ll_time, and throws naming the first one that is absent. The
 * inflate overloads create the view tree and hand it to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutResultMeasureRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned only through bind, after ll_time has been found beneath the root.
   */
  @NonNull
  public final LinearLayout llTime;

  public LayoutResultMeasureRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime) {
    this.rootView = rootView;
    this.llTime = llTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static LayoutResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_measure_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultMeasureRemindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A missing iv_right sets id and skips the remaining lookups. So a layout lacking both
    // iv_right and ll_time reports only iv_right.
    missingId: {
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }

      LinearLayout llTime = ViewBindings.findChildViewById(rootView, R.id.ll_time);
      if (llTime == null) {
        id = R.id.ll_time;
        break missingId;
      }

      // tv_title is required but not passed to the constructor.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Throws ClassCastException unless the root really is a ConstraintLayout.
      return new LayoutResultMeasureRemindBinding((ConstraintLayout) rootView, llTime);
    }
    // Reached only through a break, which ensures id has been assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
