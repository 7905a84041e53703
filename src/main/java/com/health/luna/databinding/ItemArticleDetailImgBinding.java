/*
 * Inflates the item_article_detail_img layout and requires two image children in its root
 * ConstraintLayout: the main image and a placeholder background. bind keeps only the root. It
 * throws a NullPointerException that names the first of the two it cannot find, checking iv_image
 * first.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArticleDetailImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemArticleDetailImgBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attachment is decided by the flag below. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_article_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here before any id is assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException before either image is checked. Every break below runs only
      // after id is set.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // If iv_image is present but this one is missing, id is left as iv_placeholder_bg and the
      // message names it.
      id = R.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      return new ItemArticleDetailImgBinding(constraintLayout);
    }
    // The lookup runs on the root view's resources, so the name comes from the same package that
    // resolved the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
