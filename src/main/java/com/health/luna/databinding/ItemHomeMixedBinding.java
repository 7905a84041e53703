/*
 * Inflates the mixed home item layout and requires a cover image, a pay status icon, a description
 * and a name before wrapping the root. Inflation always hands the new view to bind, and bind can
 * also wrap a view inflated elsewhere. Either way, bind returns a root-only binding or throws an
 * exception naming the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemHomeMixedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeMixedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The resulting root has no container-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the item root. Adding to the parent afterwards
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_mixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMixedBinding bind(@NonNull View rootView) {
    int id;
    // Four ids are checked: iv_cover, iv_pay_status, tv_desc, tv_name. For example, if tv_desc and
    // tv_name are both missing, the message names tv_desc, because the block exits at that lookup.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      // The cast comes after the two image checks. A root of another type fails with
      // ClassCastException before either text view is looked up.
      ConstraintLayout gridItem = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_name is resolved from another package's R class; the search still stays inside this
      // layout's tree.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeMixedBinding(gridItem);
    }
    // Builds the exception text from the name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
