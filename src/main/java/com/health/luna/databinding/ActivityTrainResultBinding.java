/*
 * Binds the activity_train_result layout into a ConstraintLayout root and thirteen fields, one of
 * which, icTrainData, is a LayoutTrainDataBinding built from an included sub-layout rather than a
 * plain view. bind searches for each ID in a fixed order, wraps the included view as soon as it is
 * found, and constructs this binding only after the final lookup passes. Any missing ID ends the
 * process with a NullPointerException that names it, so a partly filled binding is never returned.
 * The inflate overloads only produce a root and then delegate to bind.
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
import com.ui.basers.widget.BoldTextView;

public final class ActivityTrainResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRemind;

  /**
   * Holds a nested binding rather than a View; the included layout's views are reached through
   * this object.
   */
  @NonNull
  public final LayoutTrainDataBinding icTrainData;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LottieAnimationView lavRibbon;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * Stores references only, including the already built nested binding; bind is where their
   * presence is checked.
   */
  public ActivityTrainResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemind, @NonNull LayoutTrainDataBinding icTrainData,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCover,
      @NonNull LottieAnimationView lavRibbon, @NonNull LinearLayout llBar,
      @NonNull LottieAnimationView lottieLike, @NonNull BoldTextView tvContent,
      @NonNull TextView tvDel, @NonNull TextView tvShare, @NonNull BoldTextView tvTitle,
      @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clRemind = clRemind;
    this.icTrainData = icTrainData;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.lavRibbon = lavRibbon;
    this.llBar = llBar;
    this.lottieLike = lottieLike;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is never attached to by the inflater, so the returned
    // view is this layout's own root.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * rootView may come from any inflation, but it must be a ConstraintLayout and contain every
   * required ID; a view whose class differs from its declared local type throws ClassCastException
   * on assignment.
   */
  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Each failed search breaks out with id still holding that search's ID; for example, a missing
    // ic_train_data leaves id equal to R.id.ic_train_data, and the nested bind is never attempted.
    missingId: {
      id = R.id.cl_remind;
      ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, id);
      if (clRemind == null) {
        break missingId;
      }

      id = R.id.cl_train_info;
      ConstraintLayout clTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTrainInfo == null) {
        break missingId;
      }

      // This is the include's ID, which takes the place of the included layout's own root ID, so
      // the search finds the included root.
      id = R.id.ic_train_data;
      View icTrainData = ViewBindings.findChildViewById(rootView, id);
      if (icTrainData == null) {
        break missingId;
      }
      // The nested binding is built straight after its root is found and before the later
      // searches, so any exception it raises comes before iv_back or any later view is checked.
      LayoutTrainDataBinding binding_icTrainData = LayoutTrainDataBinding.bind(icTrainData);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.lav_ribbon;
      LottieAnimationView lavRibbon = ViewBindings.findChildViewById(rootView, id);
      if (lavRibbon == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_over;
      BoldTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_remind_sub_title;
      TextView tvRemindSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      BoldTextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this ID passes; only its absence can fail.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, and the arguments must follow the constructor's
      // parameter order; the two LottieAnimationViews, the two BoldTextViews and the two plain
      // Views could be swapped without a compile error.
      return new ActivityTrainResultBinding((ConstraintLayout) rootView, clRemind,
          binding_icTrainData, ivBack, ivCover, lavRibbon, llBar, lottieLike, tvContent, tvDel,
          tvShare, tvTitle, viewLine, viewSpace);
    }
    // Resolves the recorded int to a package:type/entry name; an ID unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
