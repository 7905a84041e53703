/*
 * Validates a tab-item layout whose root is a ConstraintLayout: it requires an ivIcon image, an
 * ivRed ShapeableImageView and a tvName text below the root. inflate creates the view and defers
 * to bind, which returns a wrapper exposing only the root or throws, naming the first absent
 * child.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAidsTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAidsTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAidsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tab view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. Attaching is done manually, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_aids_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAidsTabBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException even if children are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivRed;
      // ivRed must be a ShapeableImageView. A plain image view under this id throws
      // ClassCastException at this assignment.
      ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAidsTabBinding(rootLayout);
    }
    // For example, if ivIcon is present but ivRed is absent, id holds ivRed's id and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
