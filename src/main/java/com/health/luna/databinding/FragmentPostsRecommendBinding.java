/*
 * Binds the fragment_posts_recommend layout: a ConstraintLayout root holding an empty view, an
 * error view, a floating action button, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * methods inflate the layout and pass the root to bind. bind looks up each child by id and builds
 * the binding only when all five are found. The view fields are set once in the constructor and
 * never reassigned, so a binding stays tied to one inflated tree.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.health.luna.ui.widget.EmptyView;
import com.health.luna.ui.widget.ErrorView;

public final class FragmentPostsRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentPostsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ErrorView errorView,
      @NonNull FloatingActionButton fabButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.fabButton = fabButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so both cases share one path into
    // bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_posts_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error message can name the missing view.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found, and
    // control falls through to the exception after it. For example, if rvData is absent, the first
    // three lookups pass and the message names rvData.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Field names differ from ids here: fabBtn fills fabButton, and rvData below fills
      // recyclerView.
      id = R.id.fabBtn;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPostsRecommendBinding((ConstraintLayout) rootView, emptyView, errorView,
          fabButton, recyclerView, swipeRefresh);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
