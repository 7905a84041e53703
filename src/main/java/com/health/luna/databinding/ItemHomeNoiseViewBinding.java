/*
 * Inflates the home noise item layout and checks for a cover image, a lock icon, a name and a type
 * label before returning a binding that keeps only the root. Both inflate overloads pass the new
 * view to bind, which performs the checks in order. The first missing id is reported in an
 * exception.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemHomeNoiseViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeNoiseViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root itself. The optional attach step
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_noise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoiseViewBinding bind(@NonNull View rootView) {
    int id;
    // The check order is iv_cover, ivLock, tv_name, tv_type. If ivLock is absent, the later two
    // are never looked up.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLock;
      // The lock icon is typed as a plain ImageView, so any ImageView subclass under this id
      // passes.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The id is resolved from another package's R class, while the search stays within this
      // item's tree.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The found views are discarded. The cast requires the layout root to be a ConstraintLayout.
      return new ItemHomeNoiseViewBinding((ConstraintLayout) rootView);
    }
    // Only reached through a break; it resolves id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
