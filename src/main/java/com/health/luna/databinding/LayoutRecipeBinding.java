/*
 * Binds the recipe section from a view tree the caller has already inflated. bind() checks for the
 * rv_data list and the tv_more and tv_title labels, then builds a binding that keeps only the
 * root.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRecipeBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind() does no cast and accepts any root type.
   */
  @NonNull
  public final View rootView;

  // The "more" text view is required but not kept.
  public LayoutRecipeBinding(@NonNull View rootView, @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // tvMore is the only found view handed to the constructor; rv_data and tv_title serve as
      // presence checks.
      id = ViewIds.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecipeBinding(rootView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
