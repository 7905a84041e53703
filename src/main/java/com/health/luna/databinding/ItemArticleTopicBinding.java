/*
 * Binds the item_article_topic layout to a ViewBinding that keeps just its ConstraintLayout root.
 * bind requires a cover image and a name text view under the root, checked in that order. Before
 * building the binding it throws a NullPointerException carrying the resource name of the first id
 * that is not found.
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
import com.ui.basers.widget.ThinTextView;

public final class ItemArticleTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemArticleTopicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout params apply. The explicit
    // addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The name view's id comes from a different R class than the cover's id. The error message
      // still resolves through the root's Resources either way.
      id = com.tradplus.crosspro.R.id_2.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. A root that is not a ConstraintLayout
      // raises ClassCastException here rather than a missing-view error.
      return new ItemArticleTopicBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
