/*
 * Binds the daily-tips home layout. Four image views are exposed as fields, while five text views
 * are only checked for presence. The inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind walks the required ids in a fixed order and keeps each id in
 * one shared local, so the failure path can name it. A missing view ends in a NullPointerException
 * carrying the resource name, and a root that is not a ConstraintLayout fails on the cast.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHomePregnancyDailyTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBabyGrowth;

  @NonNull
  public final ShapeableImageView ivHeartRate;

  @NonNull
  public final ShapeableImageView ivMomChange;

  @NonNull
  public final ShapeableImageView ivPregnancyQa;

  /**
   * Takes views that are already located and does no lookup or null check of its own, so direct
   * callers must pass the matching children themselves.
   */
  public LayoutHomePregnancyDailyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBabyGrowth, @NonNull ShapeableImageView ivHeartRate,
      @NonNull ShapeableImageView ivMomChange, @NonNull ShapeableImageView ivPregnancyQa) {
    this.rootView = rootView;
    this.ivBabyGrowth = ivBabyGrowth;
    this.ivHeartRate = ivHeartRate;
    this.ivMomChange = ivMomChange;
    this.ivPregnancyQa = ivPregnancyQa;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyDailyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePregnancyDailyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_pregnancy_daily_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyDailyTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the failing id. For
      // example, if ivHeartRate is absent, the checks stop there and the exception names
      // ivHeartRate, not any later view that may also be missing.
      id = R.ViewIds.ivBabyGrowth;
      ShapeableImageView ivBabyGrowth = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyGrowth == null) {
        break missingId;
      }

      id = R.ViewIds.ivHeartRate;
      ShapeableImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.ViewIds.ivMomChange;
      ShapeableImageView ivMomChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMomChange == null) {
        break missingId;
      }

      id = R.ViewIds.ivPregnancyQa;
      ShapeableImageView ivPregnancyQa = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancyQa == null) {
        break missingId;
      }

      // The text views from here on are required but never stored, so the binding exposes only the
      // four images.
      id = R.ViewIds.tvBabyGrowth;
      AppCompatTextView tvBabyGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyGrowth == null) {
        break missingId;
      }

      id = R.ViewIds.tvHeartRate;
      AppCompatTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.ViewIds.tvMomChange;
      AppCompatTextView tvMomChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMomChange == null) {
        break missingId;
      }

      id = R.ViewIds.tvPregnancyQa;
      AppCompatTextView tvPregnancyQa = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyQa == null) {
        break missingId;
      }

      id = R.ViewIds.tvPregnancyQaTip;
      AppCompatTextView tvPregnancyQaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyQaTip == null) {
        break missingId;
      }

      return new LayoutHomePregnancyDailyTipsBinding((ConstraintLayout) rootView, ivBabyGrowth,
          ivHeartRate, ivMomChange, ivPregnancyQa);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
