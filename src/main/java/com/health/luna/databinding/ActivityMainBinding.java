/*
 * Binds the views of the activity_main layout to typed public fields, among them a ViewPager2, a
 * MagicIndicator and the custom views HomeAiDoctorView2 and HomePlayControlView. inflate creates
 * the layout, attaches it to a parent only on request, and hands the root to bind; bind can also
 * be used on an existing root. bind requires seven child views and keeps every one of them as a
 * field. If any is missing, it throws with the first missing view's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.luna.ui.main.home.view.HomeAiDoctorView2;
import com.health.luna.ui.main.home.view.HomePlayControlView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeAiDoctorView2 aiDoctorView;

  /**
   * Field names differ from layout ids here. This one comes from bottom_bar, and communityImage,
   * adPlaceholderView, bannerLayout, playControlView and viewPager come from ivCommunity,
   * view_ad_placeholder, view_banner, view_play_control and vp.
   */
  @NonNull
  public final MagicIndicator bottomIndicator;

  @NonNull
  public final AppCompatImageView communityImage;

  /**
   * A ShimmerFrameLayout from the Shimmer library, found under view_ad_placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout adPlaceholderView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final HomePlayControlView playControlView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references; use bind so that each view is confirmed to exist.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeAiDoctorView2 aiDoctorView, @NonNull MagicIndicator bottomIndicator,
      @NonNull AppCompatImageView communityImage, @NonNull ShimmerFrameLayout adPlaceholderView,
      @NonNull LinearLayout bannerLayout, @NonNull HomePlayControlView playControlView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiDoctorView = aiDoctorView;
    this.bottomIndicator = bottomIndicator;
    this.communityImage = communityImage;
    this.adPlaceholderView = adPlaceholderView;
    this.bannerLayout = bannerLayout;
    this.playControlView = playControlView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the inflated root as the return value; any attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // No view here is checked for presence only; all seven found views are passed to the
    // constructor.
    missingId: {
      id = R.ViewIds.aiDoctorView;
      HomeAiDoctorView2 aiDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (aiDoctorView == null) {
        break missingId;
      }

      id = R.ViewIds.bottom_bar;
      MagicIndicator bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.ivCommunity;
      AppCompatImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.ViewIds.view_ad_placeholder;
      ShimmerFrameLayout adPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholderView == null) {
        break missingId;
      }

      id = R.ViewIds.view_banner;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.view_play_control;
      HomePlayControlView playControlView = ViewBindings.findChildViewById(rootView, id);
      if (playControlView == null) {
        break missingId;
      }

      id = R.ViewIds.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, and
      // only after all seven lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, aiDoctorView, bottomIndicator,
          communityImage, adPlaceholderView, bannerLayout, playControlView, viewPager);
    }
    // Reached only by a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
