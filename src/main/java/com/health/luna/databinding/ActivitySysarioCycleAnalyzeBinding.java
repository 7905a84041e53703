/*
 * Wraps the activity_sysario_cycle_analyze layout and exposes its back icon and RecyclerView as
 * typed fields. Both inflate overloads end in bind. bind looks up iv_back and then rvData under
 * the given root, and either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Holds the views of R.layout.activity_sysario_cycle_analyze. bind checks every field for null
 * before the constructor runs.
 */
public final class ActivitySysarioCycleAnalyzeBinding implements ViewBinding {
  /**
   * This is the view bind received, and getRoot returns it. The layout's root must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  public ActivitySysarioCycleAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioCycleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioCycleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // the right view. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sysario_cycle_analyze, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioCycleAnalyzeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below. The return inside the block is the only
    // exit when every view exists.
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.ViewIds.rvData);
      if (rvData == null) {
        break missingId;
      }

      return new ActivitySysarioCycleAnalyzeBinding((ConstraintLayout) rootView, ivBack, rvData);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
