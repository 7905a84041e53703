/*
 * Gives typed access to the views of the story details layout. inflate builds the view tree from
 * R.layout.activity_story_details and hands its root to bind, which finds each required child by
 * id and packs the results into one holder of final references. Callers can either inflate a new
 * tree or pass an existing tree to bind; both routes end in the same lookup, so a tree that lacks
 * any required id fails the same way. The holder keeps no state beyond these references, and
 * getRoot returns the top ConstraintLayout for the caller to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.main.home.view.HomePlayControlView;
import com.health.luna.ui.widget.ImageViewCrop;
import com.health.luna.ui.widget.SleepEmptyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityStoryDetailsBinding implements ViewBinding {
  /**
   * The top of the layout, taken from the view passed to bind and cast there to ConstraintLayout;
   * getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomControl;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageViewCrop ivToolbarBg;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final LinearLayout viewBanner;

  @NonNull
  public final HomePlayControlView viewPlayControl;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; bind is the route
   * that checks each view against the layout before calling this.
   */
  public ActivityStoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomControl,
      @NonNull SleepEmptyView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCollect,
      @NonNull ShapeableImageView ivCover, @NonNull ImageViewCrop ivToolbarBg,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llPlay,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMore, @NonNull BoldTextView tvName,
      @NonNull AppCompatTextView tvNameTitle, @NonNull LinearLayout viewBanner,
      @NonNull HomePlayControlView viewPlayControl, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomControl = bottomControl;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivToolbarBg = ivToolbarBg;
    this.llCollect = llCollect;
    this.llPlay = llPlay;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.viewBanner = viewBanner;
    this.viewPlayControl = viewPlayControl;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's own
   * layout attributes are not applied; the caller adds the returned root wherever it goes.
   */
  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params for
    // that parent without adding the root, so the inflated root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_story_details, parent, false);
    // Attaching by hand after inflation keeps root as the value bound; inflating with attach set
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree of this layout, as long as every required id is found below rootView and
   * rootView itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityStoryDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id that failed. For example, if iv_back is absent, the appbar,
    // bottom_control, collapsing_toolbar_layout and empty_view lookups pass, id becomes
    // R.id.iv_back, and the message names iv_back.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns the view as the type of this assignment, so a view of another
      // class under this id throws ClassCastException here before the null check is reached.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      LinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      // Binding fails without this view, but it is not stored in a field or passed to the
      // constructor.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Like the collapsing toolbar, iv_cover_bg and the toolbar below are only checked for
      // presence and are kept in no field.
      id = R.id.iv_cover_bg;
      ShapeableImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      ImageViewCrop ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than the one used for most
      // lookups here; the view it finds is checked but not kept.
      id = com.tradplus.ads.facebook.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_name also takes its id constant from another package's R class, and the view found
      // under it must be a BoldTextView.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_play_control;
      HomePlayControlView viewPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayControl == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and the three presence-only views are left out of
      // the arguments.
      return new ActivityStoryDetailsBinding((ConstraintLayout) rootView, appbar, bottomControl,
          emptyView, ivBack, ivBg, ivCollect, ivCover, ivToolbarBg, llCollect, llPlay, tvAuthor,
          tvDesc, tvMore, tvName, tvNameTitle, viewBanner, viewPlayControl, viewRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as the same NullPointerException type, whichever lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
