/*
 * Inflates the home event item layout and confirms that a selection Group, a cover image, a
 * right-hand icon and a name view are present before returning a root-only binding. Each inflate
 * overload delegates to bind, so creating a new item and binding an existing view use the same
 * checks. The first id that cannot be found stops binding with an exception naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemHomeEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeEventBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment; the caller is responsible for placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. attachToParent true then relies
    // on the caller passing a non-null parent to addView.
    View root = inflater.inflate(R.layout.item_home_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // groupSel is looked up first. A ConstraintLayout Group is itself a View in the hierarchy,
      // so it is found by id like any other child.
      id = R.id.groupSel;
      Group groupSel = ViewBindings.findChildViewById(rootView, id);
      if (groupSel == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_right is checked third; id is updated before the lookup so a failure here reports
      // iv_right rather than iv_cover.
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The name id is resolved through another package's R class, but it is searched for inside
      // this item's views.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // None of the four found views are kept. The root cast assumes a ConstraintLayout root.
      return new ItemHomeEventBinding((ConstraintLayout) rootView);
    }
    // Reached only after a break; it names the missing view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
