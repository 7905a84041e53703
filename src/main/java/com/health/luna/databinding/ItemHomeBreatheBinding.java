/*
 * Inflates the home breathe item layout and requires a cover image and a name text view to be
 * present. Both inflate paths end in bind, which returns a binding holding only the root
 * ConstraintLayout, or throws an exception naming the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemHomeBreatheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeBreatheBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the item root is returned and attachment is done manually. This
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBreatheBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids are checked: iv_cover first, then tv_name. If both are absent, only iv_cover is
    // reported.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The name id is taken from another package's R class; the search still covers only this
      // item's view tree.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The found views are dropped. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ItemHomeBreatheBinding((ConstraintLayout) rootView);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
