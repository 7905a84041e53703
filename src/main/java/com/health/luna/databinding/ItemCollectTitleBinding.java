/*
 * Binds the item_collect_title layout, whose root view is itself a BoldTextView and has no
 * children to check. inflate builds the view and passes it to bind. bind casts the root and wraps
 * it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemCollectTitleBinding implements ViewBinding {
  @NonNull
  public final BoldTextView rootView;

  public ItemCollectTitleBinding(@NonNull BoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a BoldTextView, this cast throws ClassCastException.
    BoldTextView tvTitle = (BoldTextView) rootView;

    return new ItemCollectTitleBinding(tvTitle);
  }
}
