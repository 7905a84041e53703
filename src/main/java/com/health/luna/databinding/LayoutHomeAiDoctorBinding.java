/*
 * Binds the first AI doctor home layout to a holder that exposes just its root and a background
 * view. bind still requires nine children, among them the content container, three image views, a
 * Lottie animation, a Space and two text views. It throws on the first one that is missing, and
 * only viewBg is kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeAiDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  /**
   * Callers receive only viewBg from this holder; the other children, which bind has confirmed
   * exist under rootView, can be found by searching from rootView.
   */
  public LayoutHomeAiDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAiDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAiDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is left to addView, so the
    // root is added only once even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_ai_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAiDoctorBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from clAiContent through viewBg and stop at the first null. A layout missing
    // both ivMore and tvLuckyTips therefore fails at ivMore.
    missingId: {
      id = R.ViewIds.clAiContent;
      ConstraintLayout clAiContent = ViewBindings.findChildViewById(rootView, id);
      if (clAiContent == null) {
        break missingId;
      }

      id = R.ViewIds.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.ViewIds.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.ViewIds.lottieRobot;
      LottieAnimationView lottieRobot = ViewBindings.findChildViewById(rootView, id);
      if (lottieRobot == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      // Space here is the androidx legacy widget class, so the view with this ID must be of that
      // type for the assignment to succeed.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvAiDoctorDefaultFaq;
      TextView tvAiDoctorDefaultFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDoctorDefaultFaq == null) {
        break missingId;
      }

      id = R.ViewIds.tvLuckyTips;
      TextView tvLuckyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTips == null) {
        break missingId;
      }

      id = R.ViewIds.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutHomeAiDoctorBinding((ConstraintLayout) rootView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
