/*
 * Binds the fragment_story_list layout. inflate produces a FrameLayout root and bind fetches its
 * SleepEmptyView and its RecyclerView, the latter under the id view_recycler. A binding is built
 * only when both exist; otherwise a NullPointerException carries the resource name of the first id
 * not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentStoryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentStoryListBinding(@NonNull FrameLayout rootView,
      @NonNull SleepEmptyView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root correct layout parameters even when it is not
    // attached. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // empty_view is searched before view_recycler. If only view_recycler is absent, id has already
    // moved to it when the break happens, so the message names view_recycler.
    missingId: {
      id = ViewIds.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.view_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast requires rootView to be this layout's root; another view type throws
      // ClassCastException.
      return new FragmentStoryListBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
