/*
 * Binds the sleep permission guide screen: a ConstraintLayout root with a background, an icon, a
 * title, a skip control, a "how to open" text and an open button inside a ShimmerFrameLayout. bind
 * requires seven children but keeps only four of them plus the root; the background, the icon and
 * the open text are checked for presence and then dropped. Both inflate overloads end in bind, so
 * the same checks run however the layout is created.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class ActivitySleepPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final AppCompatTextView tvHowToOpen;

  /**
   * Named like a text view but typed and looked up as an image view, so the layout's tv_skip must
   * be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvSkip;

  @NonNull
  public final BoldTextView tvTitle;

  public ActivitySleepPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerOpen, @NonNull AppCompatTextView tvHowToOpen,
      @NonNull AppCompatImageView tvSkip, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.shimmerOpen = shimmerOpen;
    this.tvHowToOpen = tvHowToOpen;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // ivIcon and the later tvOpen are not stored, yet a layout lacking either still fails bind,
      // so removing them from the layout requires removing these checks too.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tvHowToOpen;
      AppCompatTextView tvHowToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToOpen == null) {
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

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and it is shimmerOpen, not the inner open text,
      // that the binding exposes.
      return new ActivitySleepPermissionGuideBinding((ConstraintLayout) rootView, shimmerOpen,
          tvHowToOpen, tvSkip, tvTitle);
    }
    // id holds the last assignment before the break, so a missing shimmer_open, for example,
    // produces a message naming shimmer_open, and no view after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
