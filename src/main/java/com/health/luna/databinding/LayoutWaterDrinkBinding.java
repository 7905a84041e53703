/*
 * Gives typed access to the water-drink widget's add and muti controls, the Lottie water-ball
 * animation, and the progress and unit texts. Like LayoutWaterBinding, it has only bind, and it
 * keeps the root as a plain View without a cast. bind checks eight ids in order. card_pro must
 * exist but is not kept, so seven child views plus the root are exposed.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutWaterDrinkBinding implements ViewBinding {
  /**
   * Returned by getRoot as it was given, because no cast is applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final AppCompatImageView mutiImage;

  /**
   * Looked up as LottieAnimationView, so the view with this id in the layout must be that class.
   */
  @NonNull
  public final LottieAnimationView waterBallView;

  @NonNull
  public final ThinTextView addText;

  @NonNull
  public final ThinTextView mutiText;

  @NonNull
  public final BoldTextView proText;

  @NonNull
  public final BoldTextView unitText;

  public LayoutWaterDrinkBinding(@NonNull View rootView, @NonNull AppCompatImageView addImage,
      @NonNull AppCompatImageView mutiImage, @NonNull LottieAnimationView waterBallView,
      @NonNull ThinTextView addText, @NonNull ThinTextView mutiText, @NonNull BoldTextView proText,
      @NonNull BoldTextView unitText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.mutiImage = mutiImage;
    this.waterBallView = waterBallView;
    this.addText = addText;
    this.mutiText = mutiText;
    this.proText = proText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterDrinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id holding the first absent view. If card_pro and iv_add are both missing,
    // card_pro is reported.
    missingId: {
      // card_pro is checked first and is required, but its reference is discarded once the check
      // passes.
      id = R.ViewIds.card_pro;
      CardView cardPro = ViewBindings.findChildViewById(rootView, id);
      if (cardPro == null) {
        break missingId;
      }

      id = R.ViewIds.iv_add;
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_muti;
      AppCompatImageView mutiImage = ViewBindings.findChildViewById(rootView, id);
      if (mutiImage == null) {
        break missingId;
      }

      id = R.ViewIds.lv_water_ball;
      LottieAnimationView waterBallView = ViewBindings.findChildViewById(rootView, id);
      if (waterBallView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add;
      ThinTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_muti;
      ThinTextView mutiText = ViewBindings.findChildViewById(rootView, id);
      if (mutiText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pro;
      BoldTextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      BoldTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point, and the root goes in uncast.
      return new LayoutWaterDrinkBinding(rootView, addImage, mutiImage, waterBallView, addText,
          mutiText, proText, unitText);
    }
    // getResourceName expands the id for the message; only one missing view is ever named per
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
