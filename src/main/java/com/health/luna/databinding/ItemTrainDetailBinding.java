/*
 * Binds the training-detail row, a ConstraintLayout with a cover image, a right-side image, a time
 * text and a title text. inflate creates the layout and defers to bind, which verifies all four
 * children in order before wrapping the root. The binding stores only the root, so the checked
 * children are read from it when needed.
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
import com.ui.basers.widget.BoldTextView;

public final class ItemTrainDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemTrainDetailBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach step calls addView
   * on it. A non-null parent also supplies layout params during inflation.
   */
  @NonNull
  public static ItemTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another view class throws ClassCastException at
      // once, and missing children go unreported.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_right is looked up as AppCompatImageView. A view with this id but a type that cannot be
      // cast to it would make this assignment throw ClassCastException rather than report it as
      // missing.
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTrainDetailBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when any of the four lookups returns null. The message names the first absent id,
    // e.g. tv_time when the cover and right images exist but tv_time does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
