/*
 * Binds the heart-rate simple-data layout to a holder that exposes its root LinearLayout, two
 * image views and two bold text views. The inflate overloads build the view tree, optionally
 * attach it to the parent, then call bind, which verifies five child views before constructing the
 * holder. The cl_data ConstraintLayout is one of those required views but is not exposed as a
 * field.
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

public final class LayoutHeartRateSimpleDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final BoldTextView tvHeartRateSimpleValue;

  @NonNull
  public final BoldTextView tvSimple;

  public LayoutHeartRateSimpleDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull BoldTextView tvHeartRateSimpleValue, @NonNull BoldTextView tvSimple) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvHeartRateSimpleValue = tvHeartRateSimpleValue;
    this.tvSimple = tvSimple;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartRateSimpleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartRateSimpleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params to the root without attaching
    // it; addView below does the single attach when asked.
    View root = inflater.inflate(R.layout.layout_heart_rate_simple_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartRateSimpleDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_data to tv_simple, and the first null result stops the chain, so the
    // remaining views are not searched.
    missingId: {
      id = R.ViewIds.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.ViewIds.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_heart_rate_simple_value;
      BoldTextView tvHeartRateSimpleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateSimpleValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_simple;
      BoldTextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, unlike most of the other
      // bindings here, whose root is a ConstraintLayout.
      return new LayoutHeartRateSimpleDataBinding((LinearLayout) rootView, ivLeft, ivRight,
          tvHeartRateSimpleValue, tvSimple);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception shows the
    // view's XML id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
