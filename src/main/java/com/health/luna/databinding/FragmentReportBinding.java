/*
 * Binds the fragment_report layout, a ConstraintLayout root with a back image, a top background
 * image, a top LinearLayoutCompat, a scroll-position text, a bold title text and a ViewPager2. The
 * inflate methods route to bind, which resolves the children in a fixed order and reports the
 * first absent id through a NullPointerException. The resulting object only holds references; it
 * sets no listeners and keeps no other state.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayoutCompat llyTop;

  @NonNull
  public final TextView tvScrollCurrent;

  @NonNull
  public final BoldTextView tvTitleSleep;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTopBg,
      @NonNull LinearLayoutCompat llyTop, @NonNull TextView tvScrollCurrent,
      @NonNull BoldTextView tvTitleSleep, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.llyTop = llyTop;
    this.tvScrollCurrent = tvScrollCurrent;
    this.tvTitleSleep = tvTitleSleep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps a single route into bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error message can name the missing view.
    int id;
    // Lookups run in the order written, and the first null stops the rest. For example, a layout
    // missing both llyTop and vp reports only llyTop, because llyTop is checked first.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The id names a LinearLayoutCompat, so a different widget type under this id fails with a
      // ClassCastException instead of the missing-view message.
      id = R.id.llyTop;
      LinearLayoutCompat llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.tvScrollCurrent;
      TextView tvScrollCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollCurrent == null) {
        break missingId;
      }

      // The ids tv_title_sleep and vp fill the fields tvTitleSleep and viewPager.
      id = R.id.tv_title_sleep;
      BoldTextView tvTitleSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSleep == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the message below.
      return new FragmentReportBinding((ConstraintLayout) rootView, ivBack, ivTopBg, llyTop,
          tvScrollCurrent, tvTitleSleep, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the resource that failed its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
