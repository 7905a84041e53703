/*
 * Binds the activity_notice_full_set_guide layout to typed, final view fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up fifteen ids in a fixed
 * order and throws at the first one it cannot find. Otherwise it builds the binding from the root
 * and nine of the found views. The other six ids are presence checks only, so the layout must
 * still contain them even though no field exposes them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances built through bind hold a non-null view for every field, each one found under
 * rootView.
 */
public final class ActivityNoticeFullSetGuideBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns unchanged; bind casts it to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSet1;

  /**
   * Typed as ConstraintLayout, not FrameLayout, to match what bind looks up for R.id.fl_set_2.
   */
  @NonNull
  public final ConstraintLayout flSet2;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ShapeableImageView ivTopBg;

  @NonNull
  public final AppCompatTextView tvNotificationContent;

  @NonNull
  public final BoldTextView tvNotificationTitle;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * Stores the given views without checking them, so calling this directly skips the presence
   * checks that bind performs.
   */
  public ActivityNoticeFullSetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSet1, @NonNull ConstraintLayout flSet2,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivSkip,
      @NonNull ShapeableImageView ivTopBg, @NonNull AppCompatTextView tvNotificationContent,
      @NonNull BoldTextView tvNotificationTitle, @NonNull BoldTextView tvOpen,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.flSet1 = flSet1;
    this.flSet2 = flSet2;
    this.ivLogo = ivLogo;
    this.ivSkip = ivSkip;
    this.ivTopBg = ivTopBg;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvOpen = tvOpen;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeFullSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeFullSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for parent's type
    // without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_notice_full_set_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeFullSetGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the id that failed. If iv_logo is absent, for example, id was set to
    // R.id.iv_logo just before its lookup, so the message names iv_logo even though cl_top and
    // both fl_set ids were found.
    missingId: {
      // cl_top is required but kept in no field; its only effect is to fail binding when it is
      // absent.
      id = R.id.cl_top;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_set_1;
      FrameLayout flSet1 = ViewBindings.findChildViewById(rootView, id);
      if (flSet1 == null) {
        break missingId;
      }

      id = R.id.fl_set_2;
      ConstraintLayout flSet2 = ViewBindings.findChildViewById(rootView, id);
      if (flSet2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ShapeableImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // ll_set, and tv_desc, tv_notification_time, tv_set_title and tv_title below, are likewise
      // checked only for presence.
      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      AppCompatTextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      AppCompatTextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      BoldTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      BoldTextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed.
      return new ActivityNoticeFullSetGuideBinding((ConstraintLayout) rootView, flSet1, flSet2,
          ivLogo, ivSkip, ivTopBg, tvNotificationContent, tvNotificationTitle, tvOpen, tvTitle2);
    }
    // getResourceName turns the failed integer id into its package:type/entry name, such as one
    // ending in id/iv_logo, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
