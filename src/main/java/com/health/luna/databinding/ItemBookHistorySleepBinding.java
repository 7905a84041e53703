/*
 * Binds the item_book_history_sleep layout with the same five required children and lookup order
 * as the book history row, keeping only the ConstraintLayout root. bind stops at the first missing
 * child and throws a NullPointerException whose message carries that child's resource name.
 * Because the ids are shared names, both layouts must define ivCover, ivDeleteSelect, readPro,
 * tvName and tvPro for binding to succeed.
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

public final class ItemBookHistorySleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBookHistorySleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookHistorySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHistorySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_history_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHistorySleepBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so control reaches the exception with id set to
    // whichever lookup last failed.
    missingId: {
      id = R.ViewIds.ivCover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ivDeleteSelect;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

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

      // tvPro must be a BoldTextView, while tvName here is a plain TextView. The checks confirm
      // presence only by id and the declared types.
      id = R.ViewIds.tvPro;
      BoldTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until every child has been found, so a root type
      // mismatch shows up here as ClassCastException.
      return new ItemBookHistorySleepBinding((ConstraintLayout) rootView);
    }
    // For example, with only tvPro missing, the four earlier checks pass and id ends as the tvPro
    // id, which is then resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
