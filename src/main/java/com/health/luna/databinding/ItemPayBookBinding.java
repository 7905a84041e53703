/*
 * Wraps an item_pay_book layout so callers reach its root ConstraintLayout, a CoverImageView and a
 * BoldTextView through fields instead of repeated lookups. Callers either inflate the layout,
 * which then delegates to bind, or bind an already inflated view; bind finds each required child
 * by id and throws NullPointerException if one is absent.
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
import com.health.luna.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemPayBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoverImageView coverImage;

  @NonNull
  public final BoldTextView nameText;

  public ItemPayBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CoverImageView coverImage,
      @NonNull BoldTextView nameText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_pay_book, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBookBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the message
    // below names it; for example, a layout without tvName reports tvName's resource name.
    missingId: {
      id = R.ViewIds.ivCover;
      CoverImageView coverImage = (CoverImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      BoldTextView nameText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView and rootLayout refer to the same ConstraintLayout, since rootLayout is just
      // rootView cast.
      return new ItemPayBookBinding((ConstraintLayout) rootView, rootLayout, coverImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
