/*
 * Turns the fragment_home_mixed layout into typed view references. Both inflate overloads end in
 * bind, which looks up the RecyclerView rv_data and the EmptyView view_empty below the given root
 * and keeps them in final fields, along with the root cast to ConstraintLayout. getRoot hands that
 * root back to whatever hosts the layout.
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

public final class FragmentHomeMixedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EmptyView viewEmpty;

  public FragmentHomeMixedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHomeMixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while still returning the layout's own root,
    // which bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_home_mixed, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMixedBinding bind(@NonNull View rootView) {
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

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new FragmentHomeMixedBinding((ConstraintLayout) rootView, rvData, viewEmpty);
    }
    // If rv_data is found but view_empty is not, id still holds ViewIds.view_empty, and the
    // message ends in that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
