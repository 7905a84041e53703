/*
 * Holds typed references to the views of the sleep music player layout, so callers can reach each
 * view without their own id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the instance only
 * when all of them are found. The first missing view aborts with a NullPointerException that names
 * its resource. The fields are final and set once in the constructor, and getRoot returns the
 * ConstraintLayout root that bind searched.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.main.home.view.SleepPlayControlView;

public final class LayoutSleepMusicPlayerBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the view it is given to this type, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverNull;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final SleepPlayControlView sleepPlayControl;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCoverBg;

  /**
   * Stores the views as given, without checks. The parameter order differs from the field order,
   * with sleepPlayControl last, so a caller must follow this parameter list rather than the field
   * list.
   */
  public LayoutSleepMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ShapeableImageView ivCover,
      @NonNull AppCompatImageView ivCoverNull, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivMode, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatSeekBar progressBar,
      @NonNull TextView tvCurTime, @NonNull TextView tvDuration, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View vCoverBg,
      @NonNull SleepPlayControlView sleepPlayControl) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivCoverNull = ivCoverNull;
    this.ivList = ivList;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.progressBar = progressBar;
    this.sleepPlayControl = sleepPlayControl;
    this.tvCurTime = tvCurTime;
    this.tvDuration = tvDuration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vCoverBg = vCoverBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until someone adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout params from it. Passing false keeps the inflater
    // from returning the parent instead of the new root, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_sleep_music_player, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepMusicPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the exception below. The
    // lookups run in the order written, so only the first missing view is reported. For example,
    // if iv_cover is absent, id stays at iv_cover, the later lookups never run, and the message
    // names iv_cover.
    missingId: {
      id = R.ViewIds.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cover_null;
      AppCompatImageView ivCoverNull = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverNull == null) {
        break missingId;
      }

      id = R.ViewIds.iv_list;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.ViewIds.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.ViewIds.pb;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_cover_bg;
      View vCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (vCoverBg == null) {
        break missingId;
      }

      // view_banner is only checked for presence: if it is missing the bind fails, but no field
      // holds it.
      id = R.ViewIds.view_banner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.ViewIds.view_sleep;
      SleepPlayControlView sleepPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (sleepPlayControl == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutSleepMusicPlayerBinding((ConstraintLayout) rootView, ivCollect, ivCover,
          ivCoverNull, ivList, ivMode, ivNext, ivPlay, ivPrevious, progressBar,
          tvCurTime, tvDuration, tvSubTitle, tvTitle, vCoverBg, sleepPlayControl);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
