/*
 * Wraps the fragment_home_pregnancy layout in typed references. inflate loads the root detached,
 * adds it to the parent only when asked, and hands it to bind. bind casts the root to
 * ConstraintLayout, resolves nine views in a fixed order, and stops at the first absent one with a
 * NullPointerException naming its id. Among those views, the ad slot is found under ViewIds.viewAd
 * and wrapped in a nested LayoutNative1PlaceholderBinding. No viewTopEmpty lookup is made in this
 * layout.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.main.home.view.HomeBottomAssemblyView;
import com.health.luna.ui.main.home.view.HomeSysarioAssemblyView;
import com.health.luna.ui.main.home.view.HomePregnancyCheckView;
import com.health.luna.ui.main.home.view.HomeTopPregnancyAssemblyView;
import com.health.luna.ui.widget.CheckNestedScrollView;

/**
 * Holds the views of fragment_home_pregnancy. Unlike the other home layouts, it adds
 * pregnancyCheck and carries a stub for the sysario top view.
 */
public final class FragmentHomePregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HomeSysarioAssemblyView homeSysarioAssemblyView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Required like every other field; bind fails unless the layout holds a HomePregnancyCheckView
   * under pregnancyCheck.
   */
  @NonNull
  public final HomePregnancyCheckView pregnancyCheck;

  /**
   * Nested binding over the viewAd view; callers reach its children through this object rather
   * than by id.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final HomeBottomAssemblyView viewBottom;

  @NonNull
  public final CheckNestedScrollView viewScroll;

  @NonNull
  public final HomeTopPregnancyAssemblyView viewTop;

  /**
   * Points at the stub as bound; after the stub is inflated, Android swaps it out of the
   * hierarchy, and this field keeps the detached stub.
   */
  @NonNull
  public final ViewStub vsViewTopSysario;

  public FragmentHomePregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HomeSysarioAssemblyView homeSysarioAssemblyView,
      @NonNull AppCompatImageView ivBg, @NonNull HomePregnancyCheckView pregnancyCheck,
      @NonNull LayoutNative1PlaceholderBinding viewAd, @NonNull HomeBottomAssemblyView viewBottom,
      @NonNull CheckNestedScrollView viewScroll, @NonNull HomeTopPregnancyAssemblyView viewTop,
      @NonNull ViewStub vsViewTopSysario) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.homeSysarioAssemblyView = homeSysarioAssemblyView;
    this.ivBg = ivBg;
    this.pregnancyCheck = pregnancyCheck;
    this.viewAd = viewAd;
    this.viewBottom = viewBottom;
    this.viewScroll = viewScroll;
    this.viewTop = viewTop;
    this.vsViewTopSysario = vsViewTopSysario;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_home_pregnancy, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePregnancyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a wrongly typed root throws ClassCastException ahead of any
      // missing-view check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.cl_content;
      // Searches the views below rootView; the generic result is cast to the declared type on
      // assignment, so a wrong view class under an id throws ClassCastException.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.homeSysarioAssemblyView;
      HomeSysarioAssemblyView homeSysarioAssemblyView = ViewBindings.findChildViewById(rootView, id);
      if (homeSysarioAssemblyView == null) {
        break missingId;
      }

      id = ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.pregnancyCheck;
      // Looked up between ivBg and viewAd, so if several views are absent, this order decides
      // which id the message reports.
      HomePregnancyCheckView pregnancyCheck = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyCheck == null) {
        break missingId;
      }

      id = ViewIds.viewAd;
      // The ad slot is looked up as ViewIds.viewAd, unlike view_ad in the pre-pregnancy and
      // sysario layouts, so this layout must use that exact id.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested binding takes the found view as its root and builds its own references from it.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = ViewIds.viewBottom;
      HomeBottomAssemblyView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = ViewIds.viewScroll;
      CheckNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = ViewIds.viewTop;
      HomeTopPregnancyAssemblyView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = ViewIds.vsViewTopSysario;
      // Fails if the stub was already inflated, since inflation removes the stub from the
      // hierarchy.
      ViewStub vsViewTopSysario = ViewBindings.findChildViewById(rootView, id);
      if (vsViewTopSysario == null) {
        break missingId;
      }

      return new FragmentHomePregnancyBinding(rootLayout, clContent,
          homeSysarioAssemblyView, ivBg, pregnancyCheck, binding_viewAd, viewBottom, viewScroll,
          viewTop, vsViewTopSysario);
    }
    // For example, with every view present except vsViewTopSysario, id holds that id, and the
    // message ends in its package:id/vsViewTopSysario name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
