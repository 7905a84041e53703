/*
 * Binds the item_recipe_energy layout, a LinearLayout root that must contain a dot image and three
 * text views for name, proportion and weight. bind checks them in order and throws with the first
 * missing id's name; on success only the root is kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemRecipeEnergyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Keeps the root alone, so later access to the text views goes through getRoot.
   */
  public ItemRecipeEnergyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the value passed to bind is the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.item_recipe_energy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeEnergyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing iv_dot is reported first, while a
      // non-LinearLayout root throws ClassCastException before tv_name is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // tv_name comes from a separate R class, so the text view must use that class's id value to
      // be found.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_proportion;
      ThinTextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = ViewIds.tv_weight;
      ThinTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemRecipeEnergyBinding(layout);
    }
    // If tv_weight alone is missing, the three earlier lookups pass and the message names
    // tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
