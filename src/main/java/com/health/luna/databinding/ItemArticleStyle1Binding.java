/*
 * Binds the item_article_style1 layout, whose ConstraintLayout root is the only view the binding
 * holds. bind requires three children in a fixed order: cover, description and name. The first one
 * missing stops the checks, and its resource name goes into the NullPointerException message.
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

public final class ItemArticleStyle1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemArticleStyle1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params for the root. The manual
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      // The root is cast only after the cover lookup succeeds. A wrong root type is reported as a
      // missing iv_cover if that view is absent, and as a ClassCastException otherwise.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id_2.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemArticleStyle1Binding(layout);
    }
    // For example, if the cover and description are found but tv_name is not, id was last set to
    // the tv_name id. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
