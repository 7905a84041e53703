/*
 * Binds the item_box_constellation layout, whose single root view is a BoxConstellationView. Both
 * inflate overloads route through bind, which only checks for null and casts, so the binding
 * exposes nothing but that root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxConstellationView;

public final class ItemBoxConstellationBinding implements ViewBinding {
  @NonNull
  public final BoxConstellationView rootView;

  public ItemBoxConstellationBinding(@NonNull BoxConstellationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but with the parent gives the root the parent's layout
    // params; addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_box_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxConstellationBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because the cast alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is any other view type.
    return new ItemBoxConstellationBinding((BoxConstellationView) rootView);
  }
}
