/*
 * Wraps the settings screen layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id in a fixed order and throws as soon as one is absent. A few
 * views must exist for bind to succeed even though no field keeps them. Once an instance exists,
 * every field holds a non-null view from one inflated tree and never changes.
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
import com.health.luna.ui.widget.CustomWheelView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Instances are meant to come from bind, which calls the constructor only after every required
 * lookup succeeded, so the NonNull fields hold real views.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the root it is given to ConstraintLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTemperatureWheelView;

  @NonNull
  public final ConstraintLayout clWeightWheelView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTemperatureUnitArrow;

  @NonNull
  public final AppCompatImageView ivWeightUnitArrow;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final LinearLayout llyHeight;

  @NonNull
  public final LinearLayout llyTemperatureUnit;

  @NonNull
  public final LinearLayout llyWeightUnit;

  @NonNull
  public final BoldTextView tvHeight;

  @NonNull
  public final ThinTextView tvHint;

  @NonNull
  public final BoldTextView tvTemperatureUnit;

  @NonNull
  public final BoldTextView tvWeightUnit;

  @NonNull
  public final CustomWheelView wvTemperature;

  @NonNull
  public final CustomWheelView wvWeight;

  /**
   * All parameters are positional and several share a type, so swapping two views of the same type
   * still compiles but wires the wrong view; bind is the one place that must keep this order.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemperatureWheelView,
      @NonNull ConstraintLayout clWeightWheelView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTemperatureUnitArrow,
      @NonNull AppCompatImageView ivWeightUnitArrow, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llWater, @NonNull LinearLayout llyHeight,
      @NonNull LinearLayout llyTemperatureUnit, @NonNull LinearLayout llyWeightUnit,
      @NonNull BoldTextView tvHeight, @NonNull ThinTextView tvHint,
      @NonNull BoldTextView tvTemperatureUnit, @NonNull BoldTextView tvWeightUnit,
      @NonNull CustomWheelView wvTemperature, @NonNull CustomWheelView wvWeight) {
    this.rootView = rootView;
    this.clTemperatureWheelView = clTemperatureWheelView;
    this.clWeightWheelView = clWeightWheelView;
    this.ivBack = ivBack;
    this.ivTemperatureUnitArrow = ivTemperatureUnitArrow;
    this.ivWeightUnitArrow = ivWeightUnitArrow;
    this.llBg = llBg;
    this.llWater = llWater;
    this.llyHeight = llyHeight;
    this.llyTemperatureUnit = llyTemperatureUnit;
    this.llyWeightUnit = llyWeightUnit;
    this.tvHeight = tvHeight;
    this.tvHint = tvHint;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeightUnit = tvWeightUnit;
    this.wvTemperature = wvTemperature;
    this.wvWeight = wvWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attachment turned off; adding the view by hand below keeps the returned root equal to the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; for
    // example, if both wheel containers are found but iv_back is not, id equals R.id.iv_back when
    // control falls through to the throw below.
    missingId: {
      id = R.id.clTemperatureWheelView;
      ConstraintLayout clTemperatureWheelView = ViewBindings.findChildViewById(rootView, id);
      if (clTemperatureWheelView == null) {
        break missingId;
      }

      id = R.id.clWeightWheelView;
      ConstraintLayout clWeightWheelView = ViewBindings.findChildViewById(rootView, id);
      if (clWeightWheelView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Must be present for bind to succeed, like ll_temperature and ll_weight further down, yet
      // none of the three is passed to the constructor or kept in a field.
      id = R.id.ivHeightArrow;
      AppCompatImageView ivHeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightArrow == null) {
        break missingId;
      }

      id = R.id.ivTemperatureUnitArrow;
      AppCompatImageView ivTemperatureUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureUnitArrow == null) {
        break missingId;
      }

      id = R.id.ivWeightUnitArrow;
      AppCompatImageView ivWeightUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnitArrow == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llyHeight;
      LinearLayout llyHeight = ViewBindings.findChildViewById(rootView, id);
      if (llyHeight == null) {
        break missingId;
      }

      id = R.id.llyTemperatureUnit;
      LinearLayout llyTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (llyTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.llyWeightUnit;
      LinearLayout llyWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (llyWeightUnit == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      BoldTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTemperatureUnit;
      BoldTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      BoldTextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.wvTemperature;
      CustomWheelView wvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (wvTemperature == null) {
        break missingId;
      }

      id = R.id.wvWeight;
      CustomWheelView wvWeight = ViewBindings.findChildViewById(rootView, id);
      if (wvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast depends on the layout
      // root being a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clTemperatureWheelView,
          clWeightWheelView, ivBack, ivTemperatureUnitArrow, ivWeightUnitArrow,
          llBg, llWater, llyHeight, llyTemperatureUnit, llyWeightUnit, tvHeight, tvHint,
          tvTemperatureUnit, tvWeightUnit, wvTemperature, wvWeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
