/*
 * Inflates the home meditation item layout and checks for a cover image, a pay status icon and a
 * name view before returning a binding that holds only the root. All creation paths end in bind.
 * Bind checks the ids in order and throws an exception naming the first one that is absent.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemHomeMeditationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeMeditationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root. The manual addView that follows
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeditationBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_cover, iv_pay_status, tv_name. id always holds the id being searched, so a
    // break reports exactly the failed one.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      // The root is cast between the second and third lookups. A non-ConstraintLayout root that
      // has both images throws ClassCastException before tv_name is checked.
      ConstraintLayout gridItem = (ConstraintLayout) rootView;

      // The name id comes from another package's R class, yet it is looked up among this item's
      // children.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeMeditationBinding(gridItem);
    }
    // Only runs after a break; the resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
