/*
 * Gives typed access to the fragment_home_pre_pregnancy layout. inflate produces the detached
 * root, attaches it if asked, and passes it to bind. bind casts the root to ConstraintLayout
 * first, then looks up nine views in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Among those nine, the ad placeholder is wrapped in its own
 * nested binding, and viewTopEmpty must be present even though no field keeps it. The finished
 * holder exposes every other view as a final field.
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
import com.health.luna.ui.main.home.view.HomeTopPrePregnancyAssemblyView;
import com.health.luna.ui.main.home.view.HomeTopPrePregnancyEmptyView;
import com.health.luna.ui.widget.CheckNestedScrollView;

public final class FragmentHomePrePregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HomeSysarioAssemblyView homeSysarioAssemblyView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Nested binding built from the view_ad view, so its child views are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final HomeBottomAssemblyView viewBottom;

  @NonNull
  public final CheckNestedScrollView viewScroll;

  @NonNull
  public final HomeTopPrePregnancyAssemblyView viewTop;

  /**
   * Refers to the stub as it sat in the hierarchy when bind ran; once the stub is inflated,
   * Android replaces it with the inflated layout, and this reference stays on the stub.
   */
  @NonNull
  public final ViewStub vsViewTopPregnancy;

  public FragmentHomePrePregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HomeSysarioAssemblyView homeSysarioAssemblyView,
      @NonNull AppCompatImageView ivBg, @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull HomeBottomAssemblyView viewBottom, @NonNull CheckNestedScrollView viewScroll,
      @NonNull HomeTopPrePregnancyAssemblyView viewTop, @NonNull ViewStub vsViewTopPregnancy) {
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
  public static FragmentHomePrePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePrePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with false the call returns the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_pre_pregnancy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePrePregnancyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing id can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.cl_content;
      // findChildViewById searches only the views below rootView, and its generic result is cast
      // to ConstraintLayout on assignment.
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
      // Kept as a plain View because it is only the root that LayoutNative1PlaceholderBinding.bind
      // needs.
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
      HomeTopPrePregnancyAssemblyView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = ViewIds.viewTopEmpty;
      // Found and checked like the others, so bind fails when viewTopEmpty is missing from the
      // layout.
      HomeTopPrePregnancyEmptyView viewTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEmpty == null) {
        break missingId;
      }

      id = ViewIds.vsViewTopPregnancy;
      // The stub must still be in the hierarchy at bind time; once it has been inflated and
      // replaced, this lookup finds nothing and bind throws.
      ViewStub vsViewTopPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (vsViewTopPregnancy == null) {
        break missingId;
      }

      return new FragmentHomePrePregnancyBinding(rootLayout, clContent,
          homeSysarioAssemblyView, ivBg, binding_viewAd, viewBottom, viewScroll, viewTop,
          vsViewTopPregnancy);
    }
    // For example, if everything up to viewScroll is found but viewTop is not, id holds
    // ViewIds.viewTop and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
