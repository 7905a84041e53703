/*
 * Inflates the home article item layout and verifies that its cover image, description and name
 * views exist before returning a binding that holds only the root. The inflate overloads and
 * direct bind calls all end in the same bind checks. Those checks stop at the first view that
 * cannot be found and throw an exception naming it.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeArticleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the item root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_cover, tv_desc, tv_name. Whichever id is in id at the break is
    // the one reported.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is cast after the cover check but before the other two lookups. So a
      // non-ConstraintLayout root that does contain iv_cover throws ClassCastException before
      // tv_desc or tv_name are checked.
      ConstraintLayout gridItem = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id comes from a different package's R class, not the app's own; the lookup still
      // searches this item's hierarchy for it.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeArticleBinding(gridItem);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
