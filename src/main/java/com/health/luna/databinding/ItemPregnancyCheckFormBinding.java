/*
 * Binds the pregnancy check form item, a ConstraintLayout root whose eight children must all
 * exist, though only the root is kept. inflate builds the tree and hands it to bind. bind checks
 * ivDot, the two line images, rvForm, space and three text views, in that order. The first absent
 * one ends binding with a NullPointerException naming its id, so renaming or removing any of them
 * in the layout breaks binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPregnancyCheckFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPregnancyCheckFormBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyCheckFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyCheckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pregnancy_check_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyCheckFormBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // id is updated before every lookup. If ivDot and lineBottom exist but lineTop does not, the
    // exception names lineTop and rvForm onward is never searched.
    missingId: {
      id = R.id.ivDot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rvForm;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.space;
      // This is android.widget.Space, unlike the androidx.legacy Space in the pregnancy check item
      // binding; a view of another class fails the assignment.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPregnancyDay;
      AppCompatTextView tvPregnancyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyDay == null) {
        break missingId;
      }

      id = R.id.tvPregnancyTime;
      AppCompatTextView tvPregnancyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws a ClassCastException.
      return new ItemPregnancyCheckFormBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
