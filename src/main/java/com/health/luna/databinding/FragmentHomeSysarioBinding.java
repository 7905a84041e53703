/*
 * Builds typed references for the fragment_home_sysario layout. Both inflate overloads lead to
 * bind, which casts the root to ConstraintLayout, then looks up the views in a fixed order. On the
 * first absent view it exits the labeled block and throws a NullPointerException naming that id.
 * The view_ad slot becomes a nested LayoutNative1PlaceholderBinding, and viewTopEmpty is required
 * to be present without being kept. The constructor stores each result as a final field, and
 * getRoot returns the root.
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
import com.health.luna.ui.main.home.view.HomeTopSysarioAssemblyView;
import com.health.luna.ui.main.home.view.HomeTopSysarioEmptyView;
import com.health.luna.ui.widget.CheckNestedScrollView;

/**
 * Holds the views of fragment_home_sysario. Every field is final and set once, so the binding
 * reflects the hierarchy only as it was when bind ran.
 */
public final class FragmentHomeSysarioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HomeSysarioAssemblyView homeSysarioAssemblyView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Nested binding whose root is the view found under view_ad; its children are reached through
   * it.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final HomeBottomAssemblyView viewBottom;

  @NonNull
  public final CheckNestedScrollView viewScroll;

  /**
   * Typed as HomeTopSysarioAssemblyView, so the viewTop id in this layout must hold that class, or
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HomeTopSysarioAssemblyView viewTop;

  /**
   * Holds the stub found at bind time; after the stub is inflated it leaves the hierarchy, while
   * this field still points at it.
   */
  @NonNull
  public final ViewStub vsViewTopPregnancy;

  public FragmentHomeSysarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HomeSysarioAssemblyView homeSysarioAssemblyView,
      @NonNull AppCompatImageView ivBg, @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull HomeBottomAssemblyView viewBottom, @NonNull CheckNestedScrollView viewScroll,
      @NonNull HomeTopSysarioAssemblyView viewTop, @NonNull ViewStub vsViewTopPregnancy) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.homeSysarioAssemblyView = homeSysarioAssemblyView;
    this.ivBg = ivBg;
    this.viewAd = viewAd;
    this.viewBottom = viewBottom;
    this.viewScroll = viewScroll;
    this.viewTop = viewTop;
    this.vsViewTopPregnancy = vsViewTopPregnancy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSysarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSysarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.fragment_home_sysario, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here; the one-argument
      // inflate avoids it by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSysarioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // instead of a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.cl_content;
      // findChildViewById looks only below rootView, never at rootView itself.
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

      id = ViewIds.view_ad;
      // Fetched as a plain View and passed to the nested binding, which resolves its own children
      // from it.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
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
      HomeTopSysarioAssemblyView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = ViewIds.viewTopEmpty;
      // This lookup must succeed for bind to return, even though the constructor receives no
      // viewTopEmpty.
      HomeTopSysarioEmptyView viewTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEmpty == null) {
        break missingId;
      }

      id = ViewIds.vsViewTopPregnancy;
      // Null once the stub has been inflated, because inflation replaces it; bind then throws
      // naming vsViewTopPregnancy.
      ViewStub vsViewTopPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (vsViewTopPregnancy == null) {
        break missingId;
      }

      return new FragmentHomeSysarioBinding(rootLayout, clContent,
          homeSysarioAssemblyView, ivBg, binding_viewAd, viewBottom, viewScroll, viewTop,
          vsViewTopPregnancy);
    }
    // For example, if only homeSysarioAssemblyView is missing, lookup stops after cl_content, and
    // the message names homeSysarioAssemblyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
