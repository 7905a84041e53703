/*
 * Gives typed access to the dialog_noise layout, a ConstraintLayout root with fourteen child ids
 * that bind looks up in a fixed order. Every one must be present, but the returned binding stores
 * only nine of them: flyClose, groupLoading, ivPlay, the three LinearLayoutCompat rows,
 * lottieLoading, rvVolume and tvTime. The first absent id ends the labeled block and is reported
 * by a NullPointerException carrying its resource name. The inflate overloads build the tree and
 * pass its root to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class DialogNoiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyClose;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references in the layout;
   * this class does not list those views.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayoutCompat llyClear;

  @NonNull
  public final LinearLayoutCompat llyMinimize;

  @NonNull
  public final LinearLayoutCompat llyTime;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvVolume;

  @NonNull
  public final TextView tvTime;

  public DialogNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flyClose,
      @NonNull Group groupLoading, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayoutCompat llyClear, @NonNull LinearLayoutCompat llyMinimize,
      @NonNull LinearLayoutCompat llyTime, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView rvVolume, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flyClose = flyClose;
    this.groupLoading = groupLoading;
    this.ivPlay = ivPlay;
    this.llyClear = llyClear;
    this.llyMinimize = llyMinimize;
    this.llyTime = llyTime;
    this.lottieLoading = lottieLoading;
    this.rvVolume = rvVolume;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent contributes only layout parameters, and the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is checked first; it, ivBgLoading, ivClear, tvLoading and tvMinimize must all be
      // found, yet the result stores none of them, so removing one from the layout breaks bind
      // without any field changing.
      id = R.ViewIds.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.flyClose;
      FrameLayout flyClose = ViewBindings.findChildViewById(rootView, id);
      if (flyClose == null) {
        break missingId;
      }

      id = R.ViewIds.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.ViewIds.ivBgLoading;
      ImageView ivBgLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLoading == null) {
        break missingId;
      }

      id = R.ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared type on assignment, so a different
      // widget class under this id raises ClassCastException rather than the missing-id message.
      id = R.ViewIds.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.llyClear;
      LinearLayoutCompat llyClear = ViewBindings.findChildViewById(rootView, id);
      if (llyClear == null) {
        break missingId;
      }

      id = R.ViewIds.llyMinimize;
      LinearLayoutCompat llyMinimize = ViewBindings.findChildViewById(rootView, id);
      if (llyMinimize == null) {
        break missingId;
      }

      id = R.ViewIds.llyTime;
      LinearLayoutCompat llyTime = ViewBindings.findChildViewById(rootView, id);
      if (llyTime == null) {
        break missingId;
      }

      id = R.ViewIds.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.ViewIds.rvVolume;
      RecyclerView rvVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvVolume == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tvMinimize;
      TextView tvMinimize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimize == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups pass; with another
      // root type every view is found and then ClassCastException is thrown.
      return new DialogNoiseBinding((ConstraintLayout) rootView, flyClose, groupLoading, ivPlay,
          llyClear, llyMinimize, llyTime, lottieLoading, rvVolume, tvTime);
    }
    // Example: a layout lacking only tvLoading passes the first eleven checks, leaves id at
    // tvLoading's value and yields a message ending in id/tvLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
