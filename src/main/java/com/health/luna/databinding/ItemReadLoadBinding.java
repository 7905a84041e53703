/*
 * Binds the item_read_load layout. bind requires the icBottom and icTop included layouts and a
 * viewNoData ErrorView, in that order, and throws a NullPointerException naming the first one
 * absent. icBottom and icTop are each passed to their own bind method as soon as found. The result
 * keeps icTop's binding and viewNoData beside the RelativeLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.ErrorView;

public final class ItemReadLoadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the binding that ViewReadTopBinding.bind made from the icTop child, not the child view
   * itself.
   */
  @NonNull
  public final ViewReadTopBinding icTop;

  /**
   * Comes from the last of the three required lookups.
   */
  @NonNull
  public final ErrorView viewNoData;

  public ItemReadLoadBinding(@NonNull RelativeLayout rootView, @NonNull ViewReadTopBinding icTop,
      @NonNull ErrorView viewNoData) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_read_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadLoadBinding bind(@NonNull View rootView) {
    // Set before each search, so on failure it names the missing ID. If both included layouts are
    // found but viewNoData is not, the message names viewNoData.
    int id;
    missingId: {
      id = R.id.icBottom;
      View icBottom = ViewBindings.findChildViewById(rootView, R.id.icBottom);
      if (icBottom != null) {
        ViewReadBottomBinding binding_icBottom = ViewReadBottomBinding.bind(icBottom);
        id = R.id.icTop;
        View icTop = ViewBindings.findChildViewById(rootView, R.id.icTop);
        if (icTop != null) {
          ViewReadTopBinding binding_icTop = ViewReadTopBinding.bind(icTop);
          id = R.id.viewNoData;
          ErrorView viewNoData = ViewBindings.findChildViewById(rootView, R.id.viewNoData);
          if (viewNoData != null) {
            // Passes icTop's binding object, not the raw view; the cast expects a RelativeLayout
            // root.
            return new ItemReadLoadBinding((RelativeLayout) rootView, binding_icTop, viewNoData);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
