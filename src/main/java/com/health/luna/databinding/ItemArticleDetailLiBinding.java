/*
 * Inflates the item_article_detail_li layout, a ConstraintLayout that must contain a dot image and
 * a content text view. Both inflate overloads delegate to bind, which checks iv_dot then
 * tv_content and throws a NullPointerException naming the first one missing. Only the root is kept
 * on the binding.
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

public final class ItemArticleDetailLiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemArticleDetailLiBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleDetailLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching. A true attachToParent then calls addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_article_detail_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailLiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that failed. For
      // example, if the dot is found but the content is not, it names tv_content.
      id = R.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root that is
      // not a ConstraintLayout.
      return new ItemArticleDetailLiBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
