/*
 * Binds the item_noise_all layout rooted at a ConstraintLayout. inflate builds the view and hands
 * it to bind, which looks up seven children by id in order, from ivDownloading through tvName. It
 * returns a wrapper around the root only if every one is found; the first absent id ends the
 * checks and is reported in a NullPointerException.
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

public final class ItemNoiseAllBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns exactly this instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNoiseAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoiseAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoiseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when asked, is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_noise_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoiseAllBinding bind(@NonNull View rootView) {
    // Each required child must exist; the id of the first missing one is reported.
    int id;
    // Checks run in declaration order, so with both lottiePlay and tvName missing, id holds
    // lottiePlay at the break and that is the name reported.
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

      // The cast requires the root itself to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemNoiseAllBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
