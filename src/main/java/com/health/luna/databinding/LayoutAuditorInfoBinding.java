/*
 * Inflates or wraps the small auditor block that shows a cover image and review text. inflate
 * builds the tree and calls bind, which requires three children by id but keeps only the image and
 * the review info view in fields. The article detail header binds this same layout as a nested
 * include.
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
import com.ui.basers.widget.ThinTextView;

public final class LayoutAuditorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView auditorCover;

  @NonNull
  public final ThinTextView reviewInfo;

  public LayoutAuditorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView auditorCover, @NonNull ThinTextView reviewInfo) {
    this.rootView = rootView;
    this.auditorCover = auditorCover;
    this.reviewInfo = reviewInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which is what
    // bind needs. Attachment is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.layout_auditor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_auditor_cover;
      ShapeableImageView auditorCover = ViewBindings.findChildViewById(rootView, id);
      if (auditorCover == null) {
        break missingId;
      }

      id = R.id.tv_review_info;
      ThinTextView reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      // This third text view must exist for bind to succeed even though no field holds it.
      // Removing it from the layout makes every bind of this layout throw, including the one the
      // article header runs.
      id = R.id.tv_review_text;
      ThinTextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      return new LayoutAuditorInfoBinding((ConstraintLayout) rootView, auditorCover, reviewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
