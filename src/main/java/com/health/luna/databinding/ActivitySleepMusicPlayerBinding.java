/*
 * Binds the sleep music player layout: a ConstraintLayout root with a top bar, a back control, a
 * background image, a download area, a list, pause-timer text, a mask view and an ad container.
 * inflate produces the view and hands it to bind, which resolves the nine children in a fixed
 * order and stops at the first one missing. Every child that bind looks up is also stored in a
 * field, so the binding exposes the whole set it checks.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivitySleepMusicPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvTimePause;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final LinearLayout viewAd;

  public ActivitySleepMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivDownload,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvTimePause, @NonNull View vMask, @NonNull LinearLayout viewAd) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clTop = clTop;
    this.ivBg = ivBg;
    this.ivDownload = ivDownload;
    this.llBack = llBack;
    this.rvData = rvData;
    this.tvTimePause = tvTimePause;
    this.vMask = vMask;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_sleep_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing; clDownload is
      // checked first, so its absence is reported over any later one.
      id = R.id.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_time_pause;
      AppCompatTextView tvTimePause = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePause == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.viewAd;
      LinearLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; clDownload and clTop, and
      // ivBg and ivDownload, share types, so swapping either pair would still compile.
      return new ActivitySleepMusicPlayerBinding((ConstraintLayout) rootView, clDownload, clTop,
          ivBg, ivDownload, llBack, rvData, tvTimePause, vMask, viewAd);
    }
    // The message carries the resource name of the first absent id, for example ll_back's entry
    // when all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
