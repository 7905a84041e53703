/*
 * Binds the training session layout and exposes 23 child views as final fields set once. They
 * include four ConstraintLayout sections, eight image controls, a Lottie animation, a loading
 * progress bar and text, several rest texts, a NumberTextView for time, a banner container and a
 * ViewStub. inflate creates the activity_train_go tree and passes it to bind, which looks up 25
 * children in a fixed order and stops at the first one that is absent. Two of the looked-up
 * LinearLayouts must exist but are not kept as fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.NumberTextView;

public final class ActivityTrainGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGo;

  @NonNull
  public final ConstraintLayout clGoBottom;

  @NonNull
  public final ConstraintLayout clRestBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivControl;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final AppCompatImageView ivRestCover;

  @NonNull
  public final AppCompatImageView ivRestHelp;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final LottieAnimationView lavTrain;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final BoldTextView tvReady;

  @NonNull
  public final BoldTextView tvRestDur;

  @NonNull
  public final AppCompatTextView tvRestName;

  @NonNull
  public final AppCompatTextView tvRestPos;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final LinearLayout viewBanner;

  /**
   * Holds the stub itself. The rest layout it stands for is created only when the stub is
   * inflated, and inflating replaces the stub in its parent, so after that this reference no
   * longer points at a view in the hierarchy.
   */
  @NonNull
  public final ViewStub vsTrainRest;

  /**
   * Takes each view already found by bind and performs no checks of its own, so callers outside
   * bind must supply non-null views matching the annotations.
   */
  public ActivityTrainGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGo, @NonNull ConstraintLayout clGoBottom,
      @NonNull ConstraintLayout clRestBottom, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivControl,
      @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPre, @NonNull AppCompatImageView ivRestCover,
      @NonNull AppCompatImageView ivRestHelp, @NonNull AppCompatImageView ivVolume,
      @NonNull LottieAnimationView lavTrain, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView tvLoading, @NonNull AppCompatTextView tvName,
      @NonNull BoldTextView tvReady, @NonNull BoldTextView tvRestDur,
      @NonNull AppCompatTextView tvRestName, @NonNull AppCompatTextView tvRestPos,
      @NonNull NumberTextView tvTime, @NonNull LinearLayout viewBanner,
      @NonNull ViewStub vsTrainRest) {
    this.rootView = rootView;
    this.clGo = clGo;
    this.clGoBottom = clGoBottom;
    this.clRestBottom = clRestBottom;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivControl = ivControl;
    this.ivHelp = ivHelp;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRestCover = ivRestCover;
    this.ivRestHelp = ivRestHelp;
    this.ivVolume = ivVolume;
    this.lavTrain = lavTrain;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.tvName = tvName;
    this.tvReady = tvReady;
    this.tvRestDur = tvRestDur;
    this.tvRestName = tvRestName;
    this.tvRestPos = tvRestPos;
    this.tvTime = tvTime;
    this.viewBanner = viewBanner;
    this.vsTrainRest = vsTrainRest;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root that bind cast from its argument, which is the view to place on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityTrainGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_train_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainGoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on the first null the break leaves id on that
    // child and the later lookups are skipped. All 25 lookups run in the order of this block.
    missingId: {
      id = R.ViewIds.cl_go;
      ConstraintLayout clGo = ViewBindings.findChildViewById(rootView, id);
      if (clGo == null) {
        break missingId;
      }

      id = R.ViewIds.cl_go_bottom;
      ConstraintLayout clGoBottom = ViewBindings.findChildViewById(rootView, id);
      if (clGoBottom == null) {
        break missingId;
      }

      id = R.ViewIds.cl_rest_bottom;
      ConstraintLayout clRestBottom = ViewBindings.findChildViewById(rootView, id);
      if (clRestBottom == null) {
        break missingId;
      }

      id = R.ViewIds.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_control;
      AppCompatImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.ViewIds.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.ViewIds.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pre;
      AppCompatImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rest_cover;
      AppCompatImageView ivRestCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRestCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rest_help;
      AppCompatImageView ivRestHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivRestHelp == null) {
        break missingId;
      }

      id = R.ViewIds.iv_volume;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.ViewIds.lav_train;
      LottieAnimationView lavTrain = ViewBindings.findChildViewById(rootView, id);
      if (lavTrain == null) {
        break missingId;
      }

      // This lookup and the next make ll_bottom and ll_rest_dur mandatory in the layout. bind
      // throws naming whichever is absent first, though the holder keeps no reference to either.
      id = R.ViewIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rest_dur;
      LinearLayout llRestDur = ViewBindings.findChildViewById(rootView, id);
      if (llRestDur == null) {
        break missingId;
      }

      // The progressBar field is found under the id pro, so the field name and the layout id
      // differ.
      id = R.ViewIds.pro;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // This id comes from the ad library's resource class, not the app's.
      id = com.tradplus.crosspro.R.id_2.tv_name;
      // findChildViewById still searches rootView's descendants, so the layout must hold a view
      // carrying that library id.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ready;
      BoldTextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rest_dur;
      BoldTextView tvRestDur = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDur == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rest_name;
      AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rest_pos;
      AppCompatTextView tvRestPos = ViewBindings.findChildViewById(rootView, id);
      if (tvRestPos == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.view_banner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.ViewIds.vs_train_rest;
      // The stub is found like any other child, which works only before it is inflated, since
      // inflating replaces it in the tree.
      ViewStub vsTrainRest = ViewBindings.findChildViewById(rootView, id);
      if (vsTrainRest == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityTrainGoBinding((ConstraintLayout) rootView, clGo, clGoBottom, clRestBottom,
          clTop, ivClose, ivControl, ivHelp, ivNext, ivPre, ivRestCover, ivRestHelp, ivVolume,
          lavTrain, progressBar, tvLoading, tvName, tvReady, tvRestDur, tvRestName, tvRestPos,
          tvTime, viewBanner, vsTrainRest);
    }
    // For example, if iv_volume is absent, the eleven lookups before it succeed, the break leaves
    // id on iv_volume, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
