/*
 * Inflates the activity_sleep_sound_feedback layout and exposes its root ConstraintLayout, a
 * SleepRecordFeedbackAssemblyView, the back icon, the header, the shimmer container and the send
 * text as final fields. Each inflate path passes the root to bind, which tries eight child IDs in
 * sequence and only then constructs the binding. If a lookup fails, bind does not return; it
 * throws a NullPointerException naming the missing resource. A returned instance therefore holds
 * six non-null references from one inflated hierarchy.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.luna.business.sleep.report.SleepRecordFeedbackAssemblyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepSoundFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepRecordFeedbackAssemblyView feedbackView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvSend;

  /**
   * Assigns the supplied references as they are; none of the checks in bind are repeated here.
   */
  public ActivitySleepSoundFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepRecordFeedbackAssemblyView feedbackView, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull ShimmerFrameLayout shimmerOpen,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.shimmerOpen = shimmerOpen;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout params declared on the layout's root are not applied
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout params.
    View root = inflater.inflate(R.layout.activity_sleep_sound_feedback, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and keeps id set to the failed lookup.
    missingId: {
      id = R.ViewIds.feedbackView;
      SleepRecordFeedbackAssemblyView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      // space, tv_open and tv_title are not stored, but their absence still aborts binding.
      id = R.ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivitySleepSoundFeedbackBinding((ConstraintLayout) rootView, feedbackView, ivBack,
          rlHeader, shimmerOpen, tvSend);
    }
    // If shimmer_open is absent, for instance, id equals R.ViewIds.shimmer_open here and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
