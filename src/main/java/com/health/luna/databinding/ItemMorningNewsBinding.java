/*
 * Wraps the item_morning_news layout in a binding that holds only its root ConstraintLayout.
 * inflate builds the views from the layout and passes the root to bind. bind can also be called
 * directly on a tree inflated elsewhere, and both paths throw unless four required child views are
 * present.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemMorningNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMorningNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies the root's layout params, and bind
    // then receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_morning_news, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningNewsBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // id is set before each search, so a break leaves it naming the first view not found. If
    // ivCover exists but ivMedia does not, the message names ivMedia and the later views are not
    // searched.
    missingId: {
      id = R.ViewIds.ivCover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, R.ViewIds.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ivMedia;
      CoverImageView ivMedia = ViewBindings.findChildViewById(rootView, R.ViewIds.ivMedia);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.ViewIds.tvMedia;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, R.ViewIds.tvMedia);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMorningNewsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
