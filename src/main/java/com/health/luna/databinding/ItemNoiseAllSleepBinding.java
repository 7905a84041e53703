/*
 * Binds the item_noise_all_sleep layout, which needs the same seven child ids as the
 * item_noise_all binding, checked in the same order: ivDownloading, ivLock, iv_new, llyNoise,
 * lottiePlay, shapeableIcon, tvName. inflate feeds its view to bind, which returns a wrapper
 * around the ConstraintLayout root or throws a NullPointerException with the resource name of the
 * first id not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNoiseAllSleepBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNoiseAllSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoiseAllSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoiseAllSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_noise_all_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoiseAllSleepBinding bind(@NonNull View rootView) {
    // Each required child must exist; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id unchanged. For example, a layout lacking only iv_new
    // stops on the third check and reports iv_new.
    missingId: {
      id = R.id.ivDownloading;
      AppCompatImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.llyNoise;
      LinearLayout llyNoise = ViewBindings.findChildViewById(rootView, id);
      if (llyNoise == null) {
        break missingId;
      }

      id = R.id.lottiePlay;
      LottieAnimationView lottiePlay = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlay == null) {
        break missingId;
      }

      id = R.id.shapeableIcon;
      ShapeableImageView shapeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeableIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNoiseAllSleepBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
