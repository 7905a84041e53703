/*
 * Wraps a view tree inflated from the activity_train_introduce layout and exposes fourteen of its
 * descendants as typed final fields beside the ConstraintLayout root. Both inflate overloads end
 * in bind, which searches for each required ID in a fixed order, stops at the first one that is
 * absent, and calls the constructor only after every search has succeeded. The constructor itself
 * only stores references, so bind is the path that checks the views exist. The fields are final,
 * so a binding keeps pointing at the same views for its whole life.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityTrainIntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LottieAnimationView lavTrain;

  @NonNull
  public final LinearLayout llPos;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final LinearLayout viewBanner;

  /**
   * Stores the arguments as given, with no lookups and no null checks.
   */
  public ActivityTrainIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull LottieAnimationView lavTrain, @NonNull LinearLayout llPos,
      @NonNull LinearLayout llTop, @NonNull ScrollView svContent, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvGo, @NonNull AppCompatTextView tvLoading, @NonNull BoldTextView tvName,
      @NonNull TextView tvPos, @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lavTrain = lavTrain;
    this.llPos = llPos;
    this.llTop = llTop;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvLoading = tvLoading;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching LayoutParams, and attaching
    // is left to addView below, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_introduce, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated here or elsewhere; every required ID must exist beneath it,
   * and a view whose class differs from the declared local type throws ClassCastException when it
   * is assigned.
   */
  @NonNull
  public static ActivityTrainIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; if iv_close is found but iv_cover is not, id still holds R.id.iv_cover and the later
    // IDs are never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lav_train;
      LottieAnimationView lavTrain = ViewBindings.findChildViewById(rootView, id);
      if (lavTrain == null) {
        break missingId;
      }

      id = R.id.ll_pos;
      LinearLayout llPos = ViewBindings.findChildViewById(rootView, id);
      if (llPos == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // This ID is taken from a different generated R class than its neighbours, but it is
      // searched for under the same root.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, and the arguments are matched by
      // position alone: several parameters share a type, so a swapped pair would still compile.
      return new ActivityTrainIntroduceBinding((ConstraintLayout) rootView, ivClose, ivCover,
          ivLeft, ivRight, lavTrain, llPos, llTop, svContent, tvContent, tvGo, tvLoading, tvName,
          tvPos, viewBanner);
    }
    // getResourceName turns the recorded int into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
