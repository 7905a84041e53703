/*
 * Binds the activity_breathe_go layout, holding its ConstraintLayout root and ten children of
 * several widget types. inflate creates the tree without attaching it and may add it to the parent
 * afterwards, then bind looks up each child by ID in a fixed order. A binding comes back only when
 * every lookup succeeds; otherwise a NullPointerException names the first ID that was not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout, not just to the Group itself.
   */
  @NonNull
  public final Group groupBreathe;

  @NonNull
  public final Group groupReadyDown;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lavBreathe;

  @NonNull
  public final BoldTextView tvBreatheDownTime;

  @NonNull
  public final BoldTextView tvBreatheDownTitle;

  @NonNull
  public final BoldTextView tvReadyDownTime;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final LinearLayout viewBanner;

  /**
   * Fields are assigned in parameter order, and bind passes its resolved views in that same order,
   * so adding a view means updating the fields, this signature and the call in bind together.
   */
  public ActivityBreatheGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBreathe, @NonNull Group groupReadyDown,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LottieAnimationView lavBreathe, @NonNull BoldTextView tvBreatheDownTime,
      @NonNull BoldTextView tvBreatheDownTitle, @NonNull BoldTextView tvReadyDownTime,
      @NonNull AppCompatTextView tvStop, @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
    this.groupBreathe = groupBreathe;
    this.groupReadyDown = groupReadyDown;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.lavBreathe = lavBreathe;
    this.tvBreatheDownTime = tvBreatheDownTime;
    this.tvBreatheDownTitle = tvBreatheDownTitle;
    this.tvReadyDownTime = tvReadyDownTime;
    this.tvStop = tvStop;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_breathe_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheGoBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // Lookups run in this order and stop at the first miss: if both iv_bg and tv_stop were absent,
    // id would still be iv_bg when the block is left, and that name goes into the message.
    missingId: {
      id = R.ViewIds.group_breathe;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      Group groupBreathe = ViewBindings.findChildViewById(rootView, id);
      if (groupBreathe == null) {
        break missingId;
      }

      id = R.ViewIds.group_ready_down;
      Group groupReadyDown = ViewBindings.findChildViewById(rootView, id);
      if (groupReadyDown == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.lav_breathe;
      LottieAnimationView lavBreathe = ViewBindings.findChildViewById(rootView, id);
      if (lavBreathe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_breathe_down_time;
      BoldTextView tvBreatheDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheDownTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_breathe_down_title;
      BoldTextView tvBreatheDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheDownTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ready_down_time;
      BoldTextView tvReadyDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyDownTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ready_down_title;
      BoldTextView tvReadyDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyDownTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_stop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.ViewIds.view_banner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      return new ActivityBreatheGoBinding((ConstraintLayout) rootView, groupBreathe, groupReadyDown,
          ivBack, ivBg, lavBreathe, tvBreatheDownTime, tvBreatheDownTitle, tvReadyDownTime, 
          tvStop, viewBanner);
    }
    // Converts the numeric ID to its resource name for the message; this runs only when a lookup
    // above failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
