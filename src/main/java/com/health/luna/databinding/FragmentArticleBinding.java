/*
 * Wraps the fragment_article layout, exposing its ConstraintLayout root, a RecyclerView and an
 * EmptyView. Both inflate methods end in bind, which finds rv_category and then view_empty below
 * the root. If both are found, bind returns the binding; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Stores the three views as passed; bind is the only shown caller and supplies them only after
   * every lookup has succeeded.
   */
  public FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params while inflating; attachment happens on the next lines
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before the empty view, so if both are absent the message names
      // rv_category.
      id = R.ViewIds.rv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after both
      // lookups pass.
      return new FragmentArticleBinding((ConstraintLayout) rootView, categoryList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
