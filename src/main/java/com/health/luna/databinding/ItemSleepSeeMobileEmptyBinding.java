/*
 * Binds the item_sleep_see_mobile_empty layout, whose only required child is iv_icon inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which returns the binding
 * or throws a NullPointerException naming iv_icon when it is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class ItemSleepSeeMobileEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSeeMobileEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSeeMobileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSeeMobileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent; addView below runs only on request and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sleep_see_mobile_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepSeeMobileEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the single lookup, so a root of another type fails before iv_icon is
      // searched for.
      ConstraintLayout root = (ConstraintLayout) rootView;

      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_icon);
      if (ivIcon == null) {
        id = ViewIds.iv_icon;
        break missingId;
      }

      return new ItemSleepSeeMobileEmptyBinding(root);
    }
    // The resource name turns the int ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
