/*
 * Wraps the dialog_water_drinking layout, exposing its ConstraintLayout root and one
 * LottieAnimationView. Both inflate methods finish in bind, which requires the lv_water_ball id
 * below the root. bind returns the binding when that view is found and otherwise throws a
 * NullPointerException naming the id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class DialogWaterDrinkingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView waterBallView;

  public DialogWaterDrinkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView waterBallView) {
    this.rootView = rootView;
    this.waterBallView = waterBallView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterDrinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterDrinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point, and a true attach flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_water_drinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterDrinkingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This is the only required lookup, so it is the only id the error message can ever name.
      id = R.ViewIds.lv_water_ball;
      LottieAnimationView waterBallView = ViewBindings.findChildViewById(rootView, id);
      if (waterBallView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException here
      // once the Lottie view has been found.
      return new DialogWaterDrinkingBinding((ConstraintLayout) rootView, waterBallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
