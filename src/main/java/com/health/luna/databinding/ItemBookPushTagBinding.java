/*
 * Binds item_book_push_tag, a layout whose root is itself a TextView, so there are no children to
 * look up. bind rejects a null view with a NullPointerException and casts the root, which fails if
 * it is not a TextView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class ItemBookPushTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemBookPushTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPushTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPushTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_push_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPushTagBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView even though the parameter
    // is annotated non-null, so a null argument is reported before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView or this cast throws ClassCastException.
    return new ItemBookPushTagBinding((TextView) rootView);
  }
}
