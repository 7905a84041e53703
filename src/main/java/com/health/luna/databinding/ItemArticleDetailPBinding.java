/*
 * Wraps the item_article_detail_p layout, whose root is a single ThinTextView. The binding exposes
 * it through two fields that bind fills with the same instance. No child lookups take place, so
 * bind only rejects null and casts the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemArticleDetailPBinding implements ViewBinding {
  @NonNull
  public final ThinTextView rootView;

  /**
   * This always refers to the same object as rootView when built by bind, so text or style set
   * through either field changes one view.
   */
  @NonNull
  public final ThinTextView secondTextView;

  public ItemArticleDetailPBinding(@NonNull ThinTextView rootView,
      @NonNull ThinTextView secondTextView) {
    this.rootView = rootView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the root is attached only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article_detail_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailPBinding bind(@NonNull View rootView) {
    // This throws a NullPointerException labelled rootView for null input, despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This throws ClassCastException if the layout root is not a ThinTextView.
    ThinTextView view = (ThinTextView) rootView;

    // The root view is also the bound text view.
    return new ItemArticleDetailPBinding(view, view);
  }
}
