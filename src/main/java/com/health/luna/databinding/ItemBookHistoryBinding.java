/*
 * Binds the item_book_history layout and keeps only its ConstraintLayout root. bind checks for
 * five children in order: the cover, the delete-select image, the reading progress bar, the name
 * text and the progress text. The first absent id stops the checks and is reported by resource
 * name in a NullPointerException. These ids use camelCase names, unlike the snake_case ids in
 * other item layouts.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemBookHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBookHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without the view being attached. The
    // following addView needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ivCover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // If ivCover was found but ivDeleteSelect is not, breaking here leaves id at ivDeleteSelect,
      // so the message names that view and not the cover.
      id = R.ViewIds.ivDeleteSelect;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

      // A ContentLoadingProgressBar is required in this row, so a layout that drops the progress
      // bar fails binding here.
      id = R.ViewIds.readPro;
      ContentLoadingProgressBar readPro = ViewBindings.findChildViewById(rootView, id);
      if (readPro == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvPro;
      BoldTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A non-ConstraintLayout root therefore
      // surfaces as ClassCastException only when every child is present.
      return new ItemBookHistoryBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
