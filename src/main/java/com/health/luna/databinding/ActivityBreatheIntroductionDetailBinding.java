/*
 * Binds the activity_breathe_introduction_detail layout: a RelativeLayout root, two ImageViews,
 * two LinearLayouts and six TextViews. inflate creates the view tree and hands it to bind. bind
 * looks up all ten children by ID in a fixed order and builds the binding only when none is
 * missing. The first absent ID stops the lookup and is reported through a NullPointerException
 * with its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityBreatheIntroductionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * Typed as LinearLayout, so the view under rl_header in the layout must be a LinearLayout, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFourthDesc;

  @NonNull
  public final TextView tvIKnown;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvThirdSubTitle;

  /**
   * Takes the views already resolved by bind. Parameter order matches the field list and the call
   * in bind, so a change to one needs the others changed as well.
   */
  public ActivityBreatheIntroductionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull LinearLayout llSteps,
      @NonNull LinearLayout rlHeader, @NonNull TextView tvFirstDesc, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvFourthDesc, @NonNull TextView tvIKnown, @NonNull TextView tvSecondDesc,
      @NonNull TextView tvThirdSubTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llSteps = llSteps;
    this.rlHeader = rlHeader;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourthDesc = tvFourthDesc;
    this.tvIKnown = tvIKnown;
    this.tvSecondDesc = tvSecondDesc;
    this.tvThirdSubTitle = tvThirdSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_breathe_introduction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // A break from any check skips the return and lands on the error path with id set to that
    // check's ID. For example, with ll_steps absent, the lookups for iv_back and iv_bg succeed and
    // id is ll_steps when the block is left.
    missingId: {
      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_first_desc;
      TextView tvFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fourth_desc;
      TextView tvFourthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_i_known;
      TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      id = R.ViewIds.tv_second_desc;
      TextView tvSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_third_sub_title;
      TextView tvThirdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSubTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityBreatheIntroductionDetailBinding((RelativeLayout) rootView, ivBack, ivBg,
          llSteps, rlHeader, tvFirstDesc, tvFirstTitle, tvFourthDesc, tvIKnown, tvSecondDesc, 
          tvThirdSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
