/*
 * Holds the give-up screen's views: a cover image, a LinearLayout container, a continue text and
 * three BoldTextView fields, all bound from the activity_train_give_up layout. inflate builds the
 * tree and defers to bind, which looks up eight children in a fixed order and throws on the first
 * one that is absent. Only six of those children become fields. The help text and the why text
 * must still be present for bind to succeed.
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

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityTrainGiveUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llGiveUp;

  @NonNull
  public final BoldTextView tvCasual;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final BoldTextView tvHard;

  @NonNull
  public final BoldTextView tvUnknown;

  public ActivityTrainGiveUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayout llGiveUp,
      @NonNull BoldTextView tvCasual, @NonNull TextView tvContinue, @NonNull BoldTextView tvHard,
      @NonNull BoldTextView tvUnknown) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llGiveUp = llGiveUp;
    this.tvCasual = tvCasual;
    this.tvContinue = tvContinue;
    this.tvHard = tvHard;
    this.tvUnknown = tvUnknown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root take layout params matching the
    // parent's type; attaching, if requested, is done on the next line.
    View root = inflater.inflate(R.layout.activity_train_give_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainGiveUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ll_give_up;
      LinearLayout llGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (llGiveUp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_casual;
      BoldTextView tvCasual = ViewBindings.findChildViewById(rootView, id);
      if (tvCasual == null) {
        break missingId;
      }

      id = R.ViewIds.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hard;
      BoldTextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      // bind throws naming tv_help if this view is absent from the layout, even though the holder
      // exposes no reference to it.
      id = R.ViewIds.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unknown;
      BoldTextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      id = R.ViewIds.tv_why;
      BoldTextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityTrainGiveUpBinding((ConstraintLayout) rootView, ivCover, llGiveUp, tvCasual,
          tvContinue, tvHard, tvUnknown);
    }
    // Reached through a break, so id holds the first missing child, and the message joins a fixed
    // prefix with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
