/*
 * Binds the daily-description home layout but keeps only its root. The inflate overloads inflate
 * the layout resource and delegate to bind. bind checks twelve children in a fixed order,
 * including a guideline, three images, an expandable linear layout and seven text views, and stops
 * at the first absent one. Because no child is stored, callers that need one must look it up on
 * getRoot themselves; the checks only guarantee that it is there.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomePregnancyDayDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is kept, so the twelve views that bind verified are not reachable through this
   * object.
   */
  public LayoutHomePregnancyDayDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyDayDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePregnancyDayDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_pregnancy_day_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyDayDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A Guideline counts as a required child too, so dropping it from the layout makes bind fail
      // here, before any image or text view is checked.
      id = R.ViewIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.ViewIds.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.ViewIds.llyExpand;
      // The expand container is typed as LinearLayoutCompat, so the layout must declare it with
      // that class or a subclass.
      LinearLayoutCompat llyExpand = ViewBindings.findChildViewById(rootView, id);
      if (llyExpand == null) {
        break missingId;
      }

      id = R.ViewIds.tvBabyChange;
      AppCompatTextView tvBabyChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyChange == null) {
        break missingId;
      }

      id = R.ViewIds.tvExpand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      id = R.ViewIds.tvMotherChange;
      AppCompatTextView tvMotherChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherChange == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all twelve ids resolved.
      id = R.ViewIds.tvWeightTip;
      AppCompatTextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws here instead of the NullPointerException below.
      return new LayoutHomePregnancyDayDescBinding((ConstraintLayout) rootView);
    }
    // Converts the failing int id into its resource name so the message reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
