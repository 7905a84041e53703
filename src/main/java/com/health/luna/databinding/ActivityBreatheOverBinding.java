/*
 * Binds the activity_breathe_over layout to fields for its ConstraintLayout root, a nested
 * ConstraintLayout, a back image view, two LottieAnimationViews and a text view. bind requires
 * nine child IDs to resolve, in a fixed order, before it builds the binding. inflate feeds a
 * freshly created tree into bind, and any absent ID ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A LottieAnimationView; the binding only holds the reference, and playback is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView lavBreatheOverBg;

  @NonNull
  public final LottieAnimationView lavBreatheOverGood;

  @NonNull
  public final AppCompatTextView tvOver;

  /**
   * Receives only the views kept as fields; bind supplies them after every required lookup has
   * succeeded.
   */
  public ActivityBreatheOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeart, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView lavBreatheOverBg,
      @NonNull LottieAnimationView lavBreatheOverGood, @NonNull AppCompatTextView tvOver) {
    this.rootView = rootView;
    this.clHeart = clHeart;
    this.ivBack = ivBack;
    this.lavBreatheOverBg = lavBreatheOverBg;
    this.lavBreatheOverGood = lavBreatheOverGood;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the method returns the inflated root rather than the
    // parent; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_breathe_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheOverBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // The order of lookups decides which ID is reported: with both iv_cover and tv_measure absent,
    // the block is left at iv_cover, and that name appears in the message.
    missingId: {
      id = R.ViewIds.cl_heart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.lav_breathe_over_bg;
      LottieAnimationView lavBreatheOverBg = ViewBindings.findChildViewById(rootView, id);
      if (lavBreatheOverBg == null) {
        break missingId;
      }

      id = R.ViewIds.lav_breathe_over_good;
      LottieAnimationView lavBreatheOverGood = ViewBindings.findChildViewById(rootView, id);
      if (lavBreatheOverGood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_breathe_over_title;
      BoldTextView tvBreatheOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheOverTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_measure;
      BoldTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.ViewIds.tv_over;
      AppCompatTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      return new ActivityBreatheOverBinding((ConstraintLayout) rootView, clHeart, ivBack,
          lavBreatheOverBg, lavBreatheOverGood, tvOver);
    }
    // getResourceName turns the stored ID into its resource name for the message. The thrown
    // NullPointerException is the only failure signal, since bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
