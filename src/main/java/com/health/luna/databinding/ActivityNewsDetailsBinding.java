/*
 * Gives typed access to the views of the activity_news_details layout. The inflate methods build
 * the layout tree and hand its root to bind, which finds each required child by ID and builds the
 * object, or throws if any child is absent. Fields are final and set once, and getRoot returns the
 * top ConstraintLayout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final FloatingActionButton ivTop;

  @NonNull
  public final AppCompatImageView ivVoicePause;

  @NonNull
  public final LottieAnimationView ivVoicePlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures each one is non-null
   * first.
   */
  public ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull FrameLayout flVoice,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull FloatingActionButton ivTop,
      @NonNull AppCompatImageView ivVoicePause, @NonNull LottieAnimationView ivVoicePlay,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMediaUrl) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flVoice = flVoice;
    this.ivToolbarBack = ivToolbarBack;
    this.ivTop = ivTop;
    this.ivVoicePause = ivVoicePause;
    this.ivVoicePlay = ivVoicePlay;
    this.recyclerView = recyclerView;
    this.tvMediaUrl = tvMediaUrl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can take layout params from parent without adding the
    // view. The view is added below only on request, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID of the first view
    // not found. For example, if banner_ad is found but fl_voice is not, id is R.id.fl_voice when
    // the block exits.
    missingId: {
      id = R.id.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      FloatingActionButton ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      // This background view is only checked for presence and is not kept as a field, yet its
      // absence still makes bind throw.
      ShapeableImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_pause;
      AppCompatImageView ivVoicePause = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePause == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      LottieAnimationView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      // This ID comes from a different package's R class than every other lookup here.
      id = com.tradplus.ads.googleima.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, bannerAd, flVoice,
          ivToolbarBack, ivTop, ivVoicePause, ivVoicePlay, recyclerView, tvMediaUrl);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
