/*
 * Binds the item_box_recipe layout, whose root view is a BoxRecipeView. Both inflate overloads
 * reach bind, which rejects null and casts, so the binding holds only that root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxRecipeView;

public final class ItemBoxRecipeBinding implements ViewBinding {
  @NonNull
  public final BoxRecipeView rootView;

  public ItemBoxRecipeBinding(@NonNull BoxRecipeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_box_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxRecipeBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a BoxRecipeView, a ClassCastException is thrown.
    return new ItemBoxRecipeBinding((BoxRecipeView) rootView);
  }
}
