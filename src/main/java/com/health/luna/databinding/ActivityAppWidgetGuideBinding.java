/*
 * Binds the views of the activity_app_widget_guide layout. inflate builds the layout, and bind
 * checks fourteen children in a fixed order before keeping five of them plus the root in fields.
 * The step titles and descriptions, tv_date, tv_steps and cl_hint must exist for bind to succeed
 * but are not stored. The first missing id ends the lookup and is reported in a
 * NullPointerException with its full resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityAppWidgetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Bound from the id lav.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Bound from ll_title; contentScroll below comes from sv_content.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Bound from tv_know. The step texts of the same BoldTextView type are checked but not kept.
   */
  @NonNull
  public final BoldTextView knowText;

  /**
   * Assigns the six references as given and checks none of them; only bind performs the presence
   * checks.
   */
  public ActivityAppWidgetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout titleLayout, @NonNull NestedScrollView contentScroll,
      @NonNull BoldTextView knowText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.animationView = animationView;
    this.titleLayout = titleLayout;
    this.contentScroll = contentScroll;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container gives the root layout params, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_widget_guide, parent, false);
    // Attaching by hand after inflating with false keeps root as the value passed to bind. A null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, with its id in id.
    int id;
    missingId: {
      // cl_hint is checked first, so it is the id reported whenever it and any later view are both
      // missing.
      id = R.id.cl_hint;
      ConstraintLayout clHint = ViewBindings.findChildViewById(rootView, id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BoldTextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      // The step views alternate a BoldTextView title and a plain TextView description. If a view
      // in the layout is not of the declared type, assigning the generic lookup result throws
      // ClassCastException.
      id = R.id.tv_step_one;
      BoldTextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_one_desc;
      TextView tvStepOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      BoldTextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_three_desc;
      TextView tvStepThreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      BoldTextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_two_desc;
      TextView tvStepTwoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoDesc == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      BoldTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // As with the other lookups, the root is cast to ConstraintLayout only after all fourteen
      // children were found.
      return new ActivityAppWidgetGuideBinding((ConstraintLayout) rootView, backIcon, animationView,
          titleLayout, contentScroll, knowText);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
