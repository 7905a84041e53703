/*
 * Maps the fragment_home_music layout to typed references. inflate loads the layout detached,
 * optionally adds it to the parent, then calls bind. bind requires a RecyclerView rv_data and an
 * EmptyView view_empty below the root, and stores both with the root as a ConstraintLayout. The
 * result is an immutable holder whose getRoot returns that root.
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

public final class FragmentHomeMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EmptyView viewEmpty;

  public FragmentHomeMusicBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent, so bind searches the right subtree.
    View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
    if (attachToParent) {
      // The one-argument inflate never reaches this line, because it passes a null parent together
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rv_data;
      // The generic lookup is cast to RecyclerView on assignment, so a view of another class under
      // rv_data throws ClassCastException rather than breaking out.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentHomeMusicBinding((ConstraintLayout) rootView, rvData, viewEmpty);
    }
    // Lookups run in a fixed order, so when both views are absent the message names rv_data, the
    // first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
