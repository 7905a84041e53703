/*
 * Wraps an existing view tree that holds a RecyclerView and an EmptyView, giving typed access to
 * both. There is no inflate method, so the caller must already have the view and pass it to bind,
 * which finds both children or throws.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;

public final class LayoutHomeArticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EmptyView viewEmpty;

  public LayoutHomeArticalBinding(@NonNull View rootView, @NonNull RecyclerView rvData,
      @NonNull EmptyView viewEmpty) {
    // rootView is kept as a plain View with no cast, so the root element can be any view type.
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
  public static LayoutHomeArticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // If rvData is found but view_empty is not, id is view_empty and the exception names it.
      id = R.ViewIds.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new LayoutHomeArticalBinding(rootView, rvData, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
