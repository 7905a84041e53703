/*
 * Binds the item_box_book layout, whose root is a BoxBookView. There are no child lookups: inflate
 * inflates the layout, attaches it only on request, and bind casts the root and wraps it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.ui.view.BoxBookView;

public final class ItemBoxBookBinding implements ViewBinding {
  @NonNull
  public final BoxBookView rootView;

  public ItemBoxBookBinding(@NonNull BoxBookView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand when attachToParent is true, so a null parent is
    // allowed only with false.
    View root = inflater.inflate(R.layout.item_box_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxBookBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a BoxBookView throws ClassCastException.
    return new ItemBoxBookBinding((BoxBookView) rootView);
  }
}
