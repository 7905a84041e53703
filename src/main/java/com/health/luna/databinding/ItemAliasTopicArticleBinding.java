/*
 * Inflates the item_alias_topic_article layout and checks that its cover image, description text
 * and name text children exist before wrapping the root ConstraintLayout. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the first child id it cannot find. Only
 * the root is kept, so callers look up the children themselves.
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

public final class ItemAliasTopicArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemAliasTopicArticleBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAliasTopicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliasTopicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment is left to the
    // addView below, so passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_alias_topic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAliasTopicArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break out of this labelled block leaves id
    // holding the first id not found. For example, if the cover exists but tv_desc does not, id
    // ends as tv_desc.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAliasTopicArticleBinding(constraintLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
