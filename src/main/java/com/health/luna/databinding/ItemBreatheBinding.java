/*
 * Wraps the item_breathe layout, whose root is a ConstraintLayout, in a ViewBinding. Both inflate
 * overloads end in bind. bind checks that the background image and the name text exist under the
 * root, and only then wraps it. If either is absent it throws, naming the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBreatheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBreatheBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the step below. Because of
    // that step, parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // A break out of this labelled block leaves id on the lookup that just failed. Reaching the
    // return means both children were found.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }
      // The cast runs only after the image lookup succeeds. A missing image is therefore reported
      // before a wrong root type could raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_breathe_name;
      TextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      return new ItemBreatheBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
