/*
 * Binds the item_box_ad layout, a ConstraintLayout root holding one required child, view_ad, which
 * is itself bound as an included placeholder layout. Inflating goes through bind, so a tree
 * missing view_ad, or missing one of the views the included binding requires, throws instead of
 * returning a binding.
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

public final class ItemBoxAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBoxAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater, and the root is attached below only when it is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_box_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxAdBinding bind(@NonNull View rootView) {
    View view_ad = ViewBindings.findChildViewById(rootView, R.id.view_ad);
    if (view_ad == null) {
      // The resource name of the id goes into the message, so the failure shows which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(R.id.view_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Binding the included layout checks that its required views are present.
    LayoutNative1PlaceholderRadius10Binding.bind(view_ad);
    // Reached only after both presence checks pass; the root must be a ConstraintLayout, or this
    // cast throws.
    return new ItemBoxAdBinding((ConstraintLayout) rootView);
  }
}
