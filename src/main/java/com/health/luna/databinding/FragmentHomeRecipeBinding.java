/*
 * Produces typed handles to the fragment_home_recipe layout. Each inflate path loads the layout
 * without attaching it, adds it to the parent only on request, and then delegates to bind. bind
 * finds the RecyclerView rv_data and the EmptyView view_empty below the root and freezes them,
 * with the ConstraintLayout root, in final fields returned through getRoot and the public members.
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
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.EmptyView;

public final class FragmentHomeRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EmptyView viewEmpty;

  public FragmentHomeRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull EmptyView viewEmpty) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind and getRoot both
    // rely on.
    View root = inflater.inflate(R.layout.fragment_home_recipe, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this dereference throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type is reported as
      // ClassCastException only once both children are found.
      return new FragmentHomeRecipeBinding((ConstraintLayout) rootView, rvData, viewEmpty);
    }
    // getResourceName turns the stored int id back into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
