/*
 * Binds the item_player_book layout, whose root is itself a BookView, so the holder exposes only
 * that view and bind checks no children.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.BookView;

public final class ItemPlayerBookBinding implements ViewBinding {
  @NonNull
  public final BookView rootView;

  public ItemPlayerBookBinding(@NonNull BookView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the BookView rather than the parent, so the cast in
    // bind applies to the right view.
    View root = inflater.inflate(R.layout.item_player_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBookBinding bind(@NonNull View rootView) {
    // A null input fails here with the message rootView instead of producing a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlayerBookBinding((BookView) rootView);
  }
}
