/*
 * Binds item_book_shelf_first, a richer variant of the shelf row, and keeps only its
 * ConstraintLayout root. bind casts the root up front, then requires eight children in order:
 * cover, delete-select image, progress container, progress bar, author, continue text, name and
 * progress text. The first missing child ends binding with a NullPointerException carrying that
 * child's resource name. Compared with the plain shelf row, llPro and tvContinue are extra, and
 * tvName must be a BoldTextView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemBookShelfFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBookShelfFirstBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The explicit addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_shelf_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfFirstBinding bind(@NonNull View rootView) {
    // The cast precedes all lookups, so a root of another type fails with ClassCastException
    // before any missing-view error can occur.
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

      // The LinearLayout llPro is checked before readPro, so if both are absent the exception
      // names llPro.
      id = R.ViewIds.llPro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      id = R.ViewIds.readPro;
      ContentLoadingProgressBar readPro = ViewBindings.findChildViewById(rootView, id);
      if (readPro == null) {
        break missingId;
      }

      id = R.ViewIds.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // tvContinue is specific to this first-shelf layout. Binding fails here if the layout lacks
      // a view with that id.
      id = R.ViewIds.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Unlike the plain shelf row, tvName here must be a BoldTextView.
      id = R.ViewIds.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvPro;
      BoldTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      return new ItemBookShelfFirstBinding(rootView1);
    }
    // With eight checks in a fixed order, the reported id is always the earliest one absent. For
    // example, if tvContinue and tvPro are both missing, only tvContinue is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
