/*
 * Binds the trace-change item, a ConstraintLayout that must contain a groupSel Group, cover,
 * right-arrow and select images, a name text and a view_cover view. inflate creates the layout and
 * hands it to bind. bind checks all six children in order and stores the root plus viewCover, the
 * only child exposed.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemTraceChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the child found under view_cover in bind. It is typed as plain View, so any view class
   * in the layout satisfies it.
   */
  @NonNull
  public final View viewCover;

  public ItemTraceChangeBinding(@NonNull ConstraintLayout root, @NonNull View viewCover) {
    this.root = root;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTraceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation, so bind gets the item root. A requested attach with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_trace_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraceChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.groupSel;
      // A ConstraintLayout Group is itself a View child of the layout, so findChildViewById can
      // locate it like any other view.
      Group groupSel = ViewBindings.findChildViewById(rootView, id);
      if (groupSel == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ShapeableImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The tv_name id constant comes from another package's R class. The lookup works only when
      // it equals the id this layout gives the name view.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast happens only after all six children are found. A missing child is therefore
      // reported before any type mismatch of the root.
      return new ItemTraceChangeBinding((ConstraintLayout) rootView, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
