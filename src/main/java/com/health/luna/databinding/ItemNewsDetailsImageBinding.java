/*
 * Binds the item_news_details_image layout: bind requires an iv_image view under the
 * ConstraintLayout root, then wraps the root alone.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemNewsDetailsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only informs the root's layout params here; attaching happens separately
    // below and only when requested.
    View root = inflater.inflate(R.layout.item_news_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsImageBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // There is one required view, so reaching the throw always means iv_image was absent from the
    // tree.
    missingId: {
      id = R.ViewIds.iv_image;
      // The result is cast to AppCompatImageView at assignment, so a view of another type under
      // iv_image throws ClassCastException.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemNewsDetailsImageBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
