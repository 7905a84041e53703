/*
 * Wraps the item_article_detail_h1 layout, which is a lone BoldTextView used as its own root. With
 * no children to find, bind just rejects null and casts the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemArticleDetailH1Binding implements ViewBinding {
  @NonNull
  public final BoldTextView rootView;

  public ItemArticleDetailH1Binding(@NonNull BoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailH1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching. When attachToParent is true, the root is
    // added manually and parent must not be null.
    View root = inflater.inflate(R.layout.item_article_detail_h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailH1Binding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException named rootView here rather than a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a BoldTextView.
    BoldTextView view = (BoldTextView) rootView;

    return new ItemArticleDetailH1Binding(view);
  }
}
