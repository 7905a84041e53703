/*
 * Wraps an item_article_category layout whose root is itself an ArticleTopicView. There are no
 * children to look up, so bind only checks for null and casts the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.article.widget.ArticleTopicView;

public final class ItemArticleCategoryBinding implements ViewBinding {
  @NonNull
  public final ArticleTopicView rootView;

  public ItemArticleCategoryBinding(@NonNull ArticleTopicView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. The root is added to it only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCategoryBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled rootView, because @NonNull by
    // itself enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with ClassCastException.
    ArticleTopicView view = (ArticleTopicView) rootView;

    return new ItemArticleCategoryBinding(view);
  }
}
