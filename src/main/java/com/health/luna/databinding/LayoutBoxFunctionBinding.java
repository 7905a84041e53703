/*
 * Binds the box function layout: a ConstraintLayout root with eight image views, a UIndicator and
 * a ViewPager2. bind checks twelve descendants in a fixed order and stores ten of them; clFunction
 * and tv_sleep must exist but are dropped after the check. A failed lookup throws a
 * NullPointerException naming the first absent id, so every id listed in bind is a hard
 * requirement of the layout file.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.indicator.UIndicator;

public final class LayoutBoxFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBreath;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatImageView ivNoise;

  @NonNull
  public final AppCompatImageView ivSleep;

  @NonNull
  public final AppCompatImageView ivStep;

  @NonNull
  public final AppCompatImageView ivTemperature;

  @NonNull
  public final AppCompatImageView ivWater;

  @NonNull
  public final AppCompatImageView ivWeight;

  /**
   * UIndicator comes from the project's own widget package; the binding only holds the reference
   * and does not link it to viewPager2.
   */
  @NonNull
  public final UIndicator viewIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The ten view arguments follow root in the same order bind looks them up. Swapping two image
   * arguments of the same type would still compile but would put views in the wrong fields.
   */
  public LayoutBoxFunctionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBreath, @NonNull AppCompatImageView ivMusic,
      @NonNull AppCompatImageView ivNoise, @NonNull AppCompatImageView ivSleep,
      @NonNull AppCompatImageView ivStep, @NonNull AppCompatImageView ivTemperature,
      @NonNull AppCompatImageView ivWater, @NonNull AppCompatImageView ivWeight,
      @NonNull UIndicator viewIndicator, @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.ivBreath = ivBreath;
    this.ivMusic = ivMusic;
    this.ivNoise = ivNoise;
    this.ivSleep = ivSleep;
    this.ivStep = ivStep;
    this.ivTemperature = ivTemperature;
    this.ivWater = ivWater;
    this.ivWeight = ivWeight;
    this.viewIndicator = viewIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBoxFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind needs; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_box_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clFunction is checked first, so a layout without it fails before any image view is looked
      // up, and the message names clFunction.
      id = R.id.clFunction;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.iv_breath;
      AppCompatImageView ivBreath = ViewBindings.findChildViewById(rootView, id);
      if (ivBreath == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_noise;
      AppCompatImageView ivNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivNoise == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      AppCompatImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.iv_step;
      AppCompatImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      AppCompatImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.iv_water;
      AppCompatImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      AppCompatImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      // Typed as AppCompatTextView; it is required for binding but not stored.
      AppCompatTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      UIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // The ViewPager2 from androidx.viewpager2 is looked up last; reaching the constructor means
      // all twelve ids resolved.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException follows.
      return new LayoutBoxFunctionBinding((ConstraintLayout) rootView, ivBreath, ivMusic, ivNoise,
          ivSleep, ivStep, ivTemperature, ivWater, ivWeight, viewIndicator, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only view_pager2 is missing, eleven lookups succeed first and the message
    // names view_pager2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
