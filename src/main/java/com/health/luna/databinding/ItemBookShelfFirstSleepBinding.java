/*
 * Wraps the inflated item_book_shelf_first_sleep layout, whose root must be a ConstraintLayout, in
 * a ViewBinding. Both inflate overloads end in bind, which looks up seven required children in a
 * fixed order and throws at the first one that is absent. A binding object therefore exists only
 * for a tree that has all of them, and the instance holds just the root returned by getRoot.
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

public final class ItemBookShelfFirstSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBookShelfFirstSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfFirstSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfFirstSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are generated, but attaching is always left
    // to the addView below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_shelf_first_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfFirstSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: if ivCover and ivDeleteSelect are found but readPro is not, id still holds
    // R.id.readPro when the break runs, so the exception names readPro and the later children are
    // never checked.
    missingId: {
      id = R.id.ivCover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDeleteSelect;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

      id = R.id.readPro;
      ContentLoadingProgressBar readPro = ViewBindings.findChildViewById(rootView, id);
      if (readPro == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The assignment casts to the declared type, so a tvName that is present but not a
      // BoldTextView raises ClassCastException here rather than the missing-view error.
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPro;
      BoldTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemBookShelfFirstSleepBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
