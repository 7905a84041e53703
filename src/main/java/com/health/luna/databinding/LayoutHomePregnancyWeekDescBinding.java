/*
 * Binds the weekly-description home layout and, like the daily variant, exposes only the root. The
 * inflate overloads inflate the layout resource and pass the result to bind. bind verifies fifteen
 * children, a guideline, three images and eleven text views, one after another, storing each id in
 * a shared local before its lookup. The first null result breaks out of the labelled block, and
 * that id is reported in a NullPointerException. None of the found views outlives bind, so callers
 * locate children through getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomePregnancyWeekDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No child fields exist; the binding is a typed handle on the root plus the guarantee that bind
   * checked the layout's shape.
   */
  public LayoutHomePregnancyWeekDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyWeekDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePregnancyWeekDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root equal to
    // the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_pregnancy_week_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyWeekDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order. If both guideLine and tvWeek were absent, the message
      // would name guideLine, since that lookup comes first.
      id = R.ViewIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.ViewIds.ivBabyLike;
      AppCompatImageView ivBabyLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyLike == null) {
        break missingId;
      }

      id = R.ViewIds.ivLength;
      AppCompatImageView ivLength = ViewBindings.findChildViewById(rootView, id);
      if (ivLength == null) {
        break missingId;
      }

      id = R.ViewIds.ivWeight;
      AppCompatImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvAnalogChange;
      AppCompatTextView tvAnalogChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalogChange == null) {
        break missingId;
      }

      id = R.ViewIds.tvBabyLikeTip;
      AppCompatTextView tvBabyLikeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyLikeTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvBabyParam;
      AppCompatTextView tvBabyParam = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyParam == null) {
        break missingId;
      }

      // Unlike its neighbours, tvDetail is typed as a plain TextView. The declared local type is
      // what the found child must satisfy.
      id = R.ViewIds.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tvDevelopPoint;
      AppCompatTextView tvDevelopPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopPoint == null) {
        break missingId;
      }

      id = R.ViewIds.tvDevelopPointValue;
      AppCompatTextView tvDevelopPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopPointValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvLength;
      AppCompatTextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.ViewIds.tvLengthTip;
      AppCompatTextView tvLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This is the fifteenth and last check; only after it passes is a binding constructed.
      id = R.ViewIds.tvWeightTip;
      AppCompatTextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new LayoutHomePregnancyWeekDescBinding((ConstraintLayout) rootView);
    }
    // The resource name resolved here is the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
