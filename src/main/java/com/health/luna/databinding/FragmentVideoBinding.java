/*
 * Binds fragment_video, a ConstraintLayout root that holds a ViewPager2 and a set of playback
 * widgets. These are a ContentLoadingProgressBar, a SeekBar, two BoldTextViews, a Lottie guide
 * animation inside a LinearLayout, a touch-mask ImageView, a settings icon, a LoadingLineView and
 * an EmptyView. inflate builds the tree and hands it to bind, which resolves all eleven children
 * in a fixed order and stores each in a final field. A missing child stops binding with a
 * NullPointerException that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.EmptyView;
import com.health.luna.ui.widget.LoadingLineView;
import com.ui.basers.widget.BoldTextView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final ImageView touchMask;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LoadingLineView loadingLineView;

  @NonNull
  public final ContentLoadingProgressBar videoProgress;

  @NonNull
  public final SeekBar videoSeek;

  @NonNull
  public final BoldTextView durationText;

  @NonNull
  public final BoldTextView timeText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every argument is stored as given. bind reaches this constructor only after each of its
   * lookups has returned a non-null view.
   */
  public FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView settingIcon, @NonNull ImageView touchMask,
      @NonNull LottieAnimationView guideAnimation, @NonNull LinearLayout guideLayout,
      @NonNull LoadingLineView loadingLineView,
      @NonNull ContentLoadingProgressBar videoProgress, @NonNull SeekBar videoSeek,
      @NonNull BoldTextView durationText, @NonNull BoldTextView timeText,
      @NonNull EmptyView emptyView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.settingIcon = settingIcon;
    this.touchMask = touchMask;
    this.guideAnimation = guideAnimation;
    this.guideLayout = guideLayout;
    this.loadingLineView = loadingLineView;
    this.videoProgress = videoProgress;
    this.videoSeek = videoSeek;
    this.durationText = durationText;
    this.timeText = timeText;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout parameters when not attaching. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Lookups run from iv_setting through view_pager and stop at the first null. For example, if
    // lav_guide and view_pager are both absent, the break at lav_guide makes the message name
    // lav_guide, and view_pager is never searched.
    missingId: {
      id = ViewIds.iv_setting;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_touch_mask;
      ImageView touchMask = ViewBindings.findChildViewById(rootView, id);
      if (touchMask == null) {
        break missingId;
      }

      id = ViewIds.lav_guide;
      LottieAnimationView guideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimation == null) {
        break missingId;
      }

      id = ViewIds.ll_guide;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingLineView;
      LoadingLineView loadingLineView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLineView == null) {
        break missingId;
      }

      id = ViewIds.pro_video;
      ContentLoadingProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = ViewIds.seek_video;
      SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      // tv_dur feeds durationText and tv_time feeds timeText. Both are BoldTextView, so swapping
      // these ids or arguments still binds without error and only shows the wrong text.
      id = ViewIds.tv_dur;
      BoldTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      BoldTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if rootView is some other type.
      return new FragmentVideoBinding((ConstraintLayout) rootView, settingIcon, touchMask,
          guideAnimation, guideLayout, loadingLineView, videoProgress, videoSeek, durationText,
          timeText, emptyView, viewPager);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, which
    // makes the message point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
