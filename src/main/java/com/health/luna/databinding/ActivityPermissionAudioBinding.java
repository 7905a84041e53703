/*
 * Binds the activity_permission_audio layout to typed, final view fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks twelve ids in order and throws on the
 * first missing one. Otherwise it builds the binding from the root and seven views.
 * cl_step4_container, iv_step4_bg, rlyRecord, tv_open and tvTip2 are required but not kept. The
 * ids mix camelCase and snake_case, and each lookup uses its R.id name exactly as written.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

/**
 * Fields are final and set once from views that bind has already found under rootView.
 */
public final class ActivityPermissionAudioBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHand;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final AppCompatTextView tvHowToOpen;

  @NonNull
  public final TextView tvNoMicrophoneAccess;

  /**
   * Holds an AppCompatImageView bound from R.id.tv_skip, so image rather than text methods apply
   * to it.
   */
  @NonNull
  public final AppCompatImageView tvSkip;

  @NonNull
  public final TextView tvStep4FirstContent;

  /**
   * Stores the views as given, without the presence checks that bind performs.
   */
  public ActivityPermissionAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHand, @NonNull ShimmerFrameLayout shimmerOpen,
      @NonNull TextView tvAllow, @NonNull AppCompatTextView tvHowToOpen,
      @NonNull TextView tvNoMicrophoneAccess, @NonNull AppCompatImageView tvSkip,
      @NonNull TextView tvStep4FirstContent) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.shimmerOpen = shimmerOpen;
    this.tvAllow = tvAllow;
    this.tvHowToOpen = tvHowToOpen;
    this.tvNoMicrophoneAccess = tvNoMicrophoneAccess;
    this.tvSkip = tvSkip;
    this.tvStep4FirstContent = tvStep4FirstContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent's type while leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.activity_permission_audio, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionAudioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break leaves this block before the return, so control reaches the throw with id set to
    // the failed lookup. If rlyRecord is absent, for example, cl_step4_container, ivHand and
    // iv_step4_bg have passed, and the message names rlyRecord.
    missingId: {
      id = R.id.cl_step4_container;
      // cl_step4_container is only checked for presence, like iv_step4_bg, rlyRecord, tv_open and
      // tvTip2 below.
      ConstraintLayout clStep4Container = ViewBindings.findChildViewById(rootView, id);
      if (clStep4Container == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_step4_bg;
      ImageView ivStep4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4Bg == null) {
        break missingId;
      }

      id = R.id.rlyRecord;
      RelativeLayout rlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlyRecord == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvHowToOpen;
      AppCompatTextView tvHowToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToOpen == null) {
        break missingId;
      }

      id = R.id.tvNoMicrophoneAccess;
      TextView tvNoMicrophoneAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMicrophoneAccess == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatImageView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_step4_first_content;
      TextView tvStep4FirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4FirstContent == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when all twelve ids resolve to views.
      return new ActivityPermissionAudioBinding((ConstraintLayout) rootView, ivHand, shimmerOpen,
          tvAllow, tvHowToOpen, tvNoMicrophoneAccess, tvSkip, tvStep4FirstContent);
    }
    // The failed id becomes its package:type/entry resource name, so the message ends in something
    // like id/rlyRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
