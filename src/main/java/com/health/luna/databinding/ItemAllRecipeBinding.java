/*
 * Inflates the item_all_recipe layout and confirms that its cover image, calorie text and bold
 * name text children are present, then wraps the root ConstraintLayout. The inflate overloads both
 * route through bind. A missing child ends in a NullPointerException that names it, and the found
 * children are not stored on the binding.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemAllRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemAllRecipeBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root the parent's layout params
    // without adding it. The flag then decides whether addView runs, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_all_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRecipeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as iv_cover, then tv_kcal, then tv_name. The root cast sits after the first
    // check, so a root that is not a ConstraintLayout throws ClassCastException only once the
    // cover has been found.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_kcal;
      ThinTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAllRecipeBinding(constraintLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
