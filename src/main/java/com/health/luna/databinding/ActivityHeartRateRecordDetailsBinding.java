/*
 * Holds typed references to the views of the heart-rate record details layout, so callers skip
 * repeated lookups. Both inflate overloads build the view tree from that layout and hand it to
 * bind. bind finds each required child by ID, stops at the first one that is absent, and passes
 * the views kept as fields to the constructor. Callers then reach those views through the public
 * final fields and reach the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.measure.heartrate.widget.MeasureAttrView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityHeartRateRecordDetailsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to this type, so a root of any other class
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BoldTextView tvDel;

  @NonNull
  public final BoldTextView tvHeartRateValue;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final MeasureAttrView viewAttr;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each
   * argument was found under the root.
   */
  public ActivityHeartRateRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView ivBack, @NonNull BoldTextView tvDel,
      @NonNull BoldTextView tvHeartRateValue, @NonNull BoldTextView tvSave,
      @NonNull BoldTextView tvTitle, @NonNull View vBottomBg, @NonNull MeasureAttrView viewAttr) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.tvDel = tvDel;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBottomBg = vBottomBg;
    this.viewAttr = viewAttr;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent resolve the root's layout
    // params while attaching only on request; with attachToParent true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_heart_rate_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateRecordDetailsBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // cl_back, iv_heart, scroll_view and tv_heart_rate_unit are looked up only to confirm they
      // exist; they are not handed to the constructor and so get no field.
      id = R.ViewIds.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_del;
      BoldTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_heart_rate_unit;
      BoldTextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_heart_rate_value;
      BoldTextView tvHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.ViewIds.view_attr;
      MeasureAttrView viewAttr = ViewBindings.findChildViewById(rootView, id);
      if (viewAttr == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the lookups search beneath the root, so the
      // root is checked only by this cast.
      return new ActivityHeartRateRecordDetailsBinding((ConstraintLayout) rootView, bannerAd,
          ivBack, tvDel, tvHeartRateValue, tvSave, tvTitle, vBottomBg, viewAttr);
    }
    // id still holds the last ID tried, so if tv_del is absent after the first five succeed, the
    // message names tv_del in package:id/entry form; callers see a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
