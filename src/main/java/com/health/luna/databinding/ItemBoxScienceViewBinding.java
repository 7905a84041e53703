/*
 * Binds the item_box_science_view layout, a LinearLayout with two included article rows, view_1
 * and view_2, each bound as an ItemArticlesHomeBinding. bind resolves them in order and stores
 * them as item1 and item2, through which callers fill each row. It throws if either row is absent,
 * or if a nested bind finds the row's own layout incomplete.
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

public final class ItemBoxScienceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemArticlesHomeBinding item1;

  @NonNull
  public final ItemArticlesHomeBinding item2;

  public ItemBoxScienceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemArticlesHomeBinding item1, @NonNull ItemArticlesHomeBinding item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxScienceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxScienceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; attaching happens below only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_box_science_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxScienceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: if view_1 is found and bound but view_2 is absent, id equals R.id.view_2 at the
    // break, and the message names view_2.
    missingId: {
      id = R.id.view_1;
      View view_1 = ViewBindings.findChildViewById(rootView, id);
      if (view_1 == null) {
        break missingId;
      }
      // The nested bind runs before view_2 is looked up, so a defect in view_1's inner views is
      // reported ahead of a missing view_2.
      ItemArticlesHomeBinding binding_view_1 = ItemArticlesHomeBinding.bind(view_1);

      id = R.id.view_2;
      View view_2 = ViewBindings.findChildViewById(rootView, id);
      if (view_2 == null) {
        break missingId;
      }
      ItemArticlesHomeBinding binding_view_2 = ItemArticlesHomeBinding.bind(view_2);

      // The field order must match view_1 then view_2; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ItemBoxScienceViewBinding((LinearLayout) rootView, binding_view_1, binding_view_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
