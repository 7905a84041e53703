/*
 * Binds the tip-type item, a ConstraintLayout with an ivDot image and a tvContent1 text view. The
 * inflate overloads create the layout and call bind, which checks both children exist before
 * wrapping the root. Only the root is stored on the binding.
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

public final class ItemTipTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemTipTypeBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. An attach requested by the caller happens next,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivDot is checked before tvContent1. If both are absent, the thrown message names ivDot. The
   * root cast runs only after both are found.
   */
  @NonNull
  public static ItemTipTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.ivDot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      return new ItemTipTypeBinding((ConstraintLayout) rootView);
    }
    // The int id becomes a readable resource name so the NullPointerException message shows which
    // view is absent, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
