/*
 * Binds the item_book_shelf layout, keeping only its ConstraintLayout root. bind first casts the
 * root, then requires six children in order: cover, delete-select image, reading progress bar,
 * author, name and progress text. If any is absent, binding stops at that child, and a
 * NullPointerException reports its resource name.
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

public final class ItemBookShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBookShelfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params during inflation. The root is attached afterwards by
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    int id;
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

      // The shelf row requires tvAuthor, which the history rows do not look up. A layout without
      // an author text view fails binding here.
      id = R.ViewIds.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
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

      // This return is reached only when all six lookups returned non-null views.
      return new ItemBookShelfBinding(rootView1);
    }
    // For example, if tvAuthor is absent, id holds its id and the message names tvAuthor. tvName
    // and tvPro are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
