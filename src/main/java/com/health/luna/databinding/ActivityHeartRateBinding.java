/*
 * Keeps typed references to the views of the heart rate measuring layout. inflate inflates the
 * layout and passes its root to bind, or callers call bind on an existing root. bind checks
 * thirteen ids in order but stores only nine views in fields. The other four must still be
 * present, or bind throws with the name of the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.GradientRoundProgress;
import com.ui.basers.widget.BoldTextView;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraLayoutArea;

  /**
   * Typed as a plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View faceRegion;

  @NonNull
  public final FrameLayout flyHeartRatePre;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView bmpInfoText;

  @NonNull
  public final AppCompatTextView fingerTipText;

  @NonNull
  public final LinearLayout howLayout;

  @NonNull
  public final LottieAnimationView rippleAnimation;

  @NonNull
  public final GradientRoundProgress progressBar;

  /**
   * Parameters follow the lookup order in bind, not the field order. Two pairs share a type: the
   * FrameLayouts and the AppCompatTextViews. If either pair is swapped, the code still compiles
   * and binds the wrong views silently.
   */
  public ActivityHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView rippleAnimation, @NonNull FrameLayout cameraLayoutArea,
      @NonNull View faceRegion, @NonNull FrameLayout flyHeartRatePre,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout howLayout,
      @NonNull GradientRoundProgress progressBar, @NonNull AppCompatTextView bmpInfoText,
      @NonNull AppCompatTextView fingerTipText) {
    this.rootView = rootView;
    this.rippleAnimation = rippleAnimation;
    this.cameraLayoutArea = cameraLayoutArea;
    this.faceRegion = faceRegion;
    this.flyHeartRatePre = flyHeartRatePre;
    this.closeIcon = closeIcon;
    this.howLayout = howLayout;
    this.progressBar = progressBar;
    this.bmpInfoText = bmpInfoText;
    this.fingerTipText = fingerTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens here instead, so a null parent with
    // attachToParent set to true fails on addView.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.ViewIds.anim_ripple;
      LottieAnimationView rippleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.camera_layout_area;
      // For fields typed more narrowly than View, a view of the wrong class under this id fails
      // with a ClassCastException at the assignment. It does not reach the missing-view error.
      FrameLayout cameraLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayoutArea == null) {
        break missingId;
      }

      id = R.ViewIds.face_region;
      View faceRegion = ViewBindings.findChildViewById(rootView, id);
      if (faceRegion == null) {
        break missingId;
      }

      id = R.ViewIds.fly_heart_rate_pre;
      FrameLayout flyHeartRatePre = ViewBindings.findChildViewById(rootView, id);
      if (flyHeartRatePre == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Checked only for presence: bind fails if it is absent, but no field holds it. The same
      // applies to llBmpInfp, tvBmpUnit and tvMeasuringTip.
      id = R.ViewIds.iv_heart_rate_pre;
      AppCompatImageView ivHeartRatePre = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRatePre == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bmp_infp;
      ConstraintLayout llBmpInfp = ViewBindings.findChildViewById(rootView, id);
      if (llBmpInfp == null) {
        break missingId;
      }

      id = R.ViewIds.ll_how;
      LinearLayout howLayout = ViewBindings.findChildViewById(rootView, id);
      if (howLayout == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      GradientRoundProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bmp_info;
      AppCompatTextView bmpInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bmpInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bmp_unit;
      BoldTextView tvBmpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_finger_tip;
      AppCompatTextView fingerTipText = ViewBindings.findChildViewById(rootView, id);
      if (fingerTipText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_measuring_tip;
      BoldTextView tvMeasuringTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasuringTip == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityHeartRateBinding((ConstraintLayout) rootView, rippleAnimation,
          cameraLayoutArea, faceRegion, flyHeartRatePre, closeIcon, howLayout, progressBar,
          bmpInfoText, fingerTipText);
    }
    // id still names the lookup that broke out. For example, if tv_bmp_unit is missing, the
    // message names that id, even though the binding never exposes that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
