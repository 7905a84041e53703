/*
 * Binds the item_articles_home layout and, unlike simpler item bindings, keeps typed references to
 * its background image, subtitle, title and a nested shimmer placeholder. bind looks up four
 * children in order. Only the shimmer view is converted into its own ShimmerScienceItemBinding,
 * which is stored in place of the raw view. The first lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;

public final class ItemArticlesHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView bgImage;

  /**
   * This field holds a nested binding for the shimmer_item child, so callers reach its views
   * through it rather than through a plain View.
   */
  @NonNull
  public final ShimmerScienceItemBinding shimmerItem;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  public ItemArticlesHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CoverImageView bgImage,
      @NonNull ShimmerScienceItemBinding shimmerItem, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.shimmerItem = shimmerItem;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params at inflation, while attachment happens explicitly
    // below. For that step, parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_articles_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesHomeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException ahead of every missing-view check.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.ViewIds.iv_bg;
      CoverImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_item;
      View shimmerItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem == null) {
        break missingId;
      }
      // The nested bind runs right after shimmer_item is found, before the subtitle and title
      // checks. Any failure it raises therefore comes before theirs.
      ShimmerScienceItemBinding binding_shimmerItem = ShimmerScienceItemBinding.bind(shimmerItem);

      id = R.ViewIds.tv_sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemArticlesHomeBinding(rootView1, bgImage,
          binding_shimmerItem, subTitle, title);
    }
    // For example, if iv_bg and shimmer_item are found but tv_sub_title is not, id holds the
    // tv_sub_title id. The exception names it even though tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
