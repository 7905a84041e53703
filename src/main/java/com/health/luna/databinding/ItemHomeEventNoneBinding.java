/*
 * Inflates the empty-state home event item layout and requires a cover image and a name view
 * before wrapping its root. The inflate overloads both route through bind, which either returns a
 * binding holding the root ConstraintLayout or throws an exception naming the first missing id.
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
import com.ui.basers.widget.ThinTextView;

public final class ItemHomeEventNoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeEventNoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEventNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEventNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the item root, not the parent, is handed to bind.
    // Attachment to a non-null parent follows only when requested.
    View root = inflater.inflate(R.layout.item_home_event_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEventNoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here iv_cover is typed as AppCompatImageView. The generic lookup's result is cast on
      // assignment, so a view of an incompatible type under this id throws ClassCastException
      // instead of reaching the missing-id path.
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This id belongs to a different package's R class; presence is still checked within this
      // item's tree.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The found views are only presence checks. The returned binding holds the root cast to
      // ConstraintLayout.
      return new ItemHomeEventNoneBinding((ConstraintLayout) rootView);
    }
    // Turns the id that failed the lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
