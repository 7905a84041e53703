/*
 * Binds the views of the activity_answer layout. Its three sub-layouts under view_one, view_two
 * and view_three are wrapped in their own binding classes rather than exposed as plain views. bind
 * looks up the back icon, the Lottie view and each sub-layout root in turn, and binds each
 * sub-layout as soon as its root is found. It constructs this binding only when all five are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LottieAnimationView bookAnimation;

  /**
   * Holds the binding built for the sub-layout under view_one, not the View itself.
   */
  @NonNull
  public final LayoutAnswerOneBinding oneLayout;

  @NonNull
  public final LayoutAnswerThreeBinding threeLayout;

  @NonNull
  public final LayoutAnswerTwoBinding twoLayout;

  public ActivityAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LottieAnimationView bookAnimation,
      @NonNull LayoutAnswerOneBinding oneLayout, @NonNull LayoutAnswerThreeBinding threeLayout,
      @NonNull LayoutAnswerTwoBinding twoLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bookAnimation = bookAnimation;
    this.oneLayout = oneLayout;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A true
    // attachToParent then adds that root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, with its id in id.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.lav_book;
      LottieAnimationView bookAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bookAnimation == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }
      // Each sub-layout is bound right after its root is found, before the next id is checked.
      // Lookups go one, three, two, matching the constructor's parameter order.
      LayoutAnswerOneBinding binding_oneLayout = LayoutAnswerOneBinding.bind(viewOne);

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }
      LayoutAnswerThreeBinding binding_threeLayout = LayoutAnswerThreeBinding.bind(viewThree);

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }
      LayoutAnswerTwoBinding binding_twoLayout = LayoutAnswerTwoBinding.bind(viewTwo);

      // The root cast to ConstraintLayout happens only here, after every lookup, so a wrong root
      // type throws ClassCastException instead of the missing-view error.
      return new ActivityAnswerBinding((ConstraintLayout) rootView, backIcon, bookAnimation,
          binding_oneLayout, binding_threeLayout, binding_twoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
