/*
 * Binds the item_step layout, which must contain a ThinTextView with ID tv_step under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which either wraps the
 * root or throws a NullPointerException naming tv_step.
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
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.ThinTextView;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root itself because attach is false; addView below runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ThinTextView tvStep = ViewBindings.findChildViewById(rootView, ViewIds.tv_step);
      if (tvStep == null) {
        id = ViewIds.tv_step;
        break missingId;
      }

      // Reached only after tv_step is found; the cast then throws ClassCastException for a root of
      // another type.
      return new ItemStepBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
