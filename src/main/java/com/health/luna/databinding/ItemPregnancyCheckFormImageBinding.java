/*
 * Binds the form image item, a ConstraintLayout root that must contain a ShapeableImageView with
 * id ivImage. inflate builds the tree and calls bind. bind verifies that one child and keeps only
 * the root, throwing a NullPointerException naming ivImage if it is absent.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPregnancyCheckFormImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPregnancyCheckFormImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyCheckFormImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyCheckFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pregnancy_check_form_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyCheckFormImageBinding bind(@NonNull View rootView) {
    // The required child must be present; otherwise it is reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      // If a view with this id exists but is not a ShapeableImageView, the assignment throws a
      // ClassCastException rather than the missing-view exception.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException for any other root type.
      return new ItemPregnancyCheckFormImageBinding((ConstraintLayout) rootView);
    }
    // Only ivImage can break out of the block, so this message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
