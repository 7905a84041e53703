/*
 * Wraps the views of the activity_article_pregnancy_day_detail layout in typed final fields, so
 * callers can reach each view without searching for it again. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each required child by id in a fixed order and then
 * builds the instance. If a child is missing, it throws a NullPointerException that names that id.
 * The layout included under ic_draw_p_view gets its own nested binding, which is kept in
 * drawPBinding.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.ErrorView;

/**
 * Instances do not change after construction: every field is final and the constructor sets each
 * one exactly once.
 */
public final class ActivityArticlePregnancyDayDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments rather than the clContent view it looks up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group contentGroup;

  /**
   * Nested binding for the layout included under R.id.ic_draw_p_view; that layout's views are
   * reached through this object.
   */
  @NonNull
  public final ItemArticleDetailPBinding drawPBinding;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final ErrorView errorView;

  public ActivityArticlePregnancyDayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group contentGroup,
      @NonNull ItemArticleDetailPBinding drawPBinding, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView contentImage,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView contentRecycler,
      @NonNull RecyclerView daysRecycler, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.drawPBinding = drawPBinding;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.bottomLayout = bottomLayout;
    this.contentRecycler = contentRecycler;
    this.daysRecycler = daysRecycler;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePregnancyDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePregnancyDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root's layout parameters are built from it, while
    // attachToRoot stays false so that attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_article_pregnancy_day_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException; the single-argument inflate always passes false and never reaches
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePregnancyDayDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a null check breaks out of this
    // labeled block, id names exactly the first view that was not found.
    missingId: {
      id = R.id.clContent;
      // This view must exist for bind to succeed, but the contentLayout field is filled from the
      // root instead of from this lookup.
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout; the cast runs only
      // after clContent has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ic_draw_p_view;
      View icDrawPView = ViewBindings.findChildViewById(rootView, id);
      if (icDrawPView == null) {
        break missingId;
      }
      // The included view's root is bound by its own binding class before the remaining lookups
      // run.
      ItemArticleDetailPBinding drawPBinding = ItemArticleDetailPBinding.bind(icDrawPView);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.llyBottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.viewError;
      ErrorView viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      return new ActivityArticlePregnancyDayDetailBinding((ConstraintLayout) rootView,
          contentLayout, groupContent, drawPBinding, ivBack, ivBg, ivContent, llyBottom, rvContent,
          rvDays, viewError);
    }
    // Reached only through a break; getResourceName returns the full name, for example a missing
    // rvDays is reported as package:id/rvDays after the earlier eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
