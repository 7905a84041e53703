/*
 * Inflates or wraps the article detail footer and exposes its reference text, an ad placeholder
 * and two article list widgets. inflate builds the view tree and hands its root to bind, which
 * resolves each child by id in a fixed order and throws on the first one missing. The ad slot is
 * itself an included layout, bound through LayoutNative71PlaceholderBinding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.article.widget.ArticlesRecommendView;
import com.health.luna.business.article.widget.ArticlesView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutArticleDetailFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutNative71PlaceholderBinding adPlaceholder;

  @NonNull
  public final ArticlesView articlesView;

  @NonNull
  public final ArticlesRecommendView recommendArticlesView;

  @NonNull
  public final ThinTextView tvReference;

  /**
   * The argument order differs from the field order, with tvReference second, so positional
   * callers must follow this signature rather than the field list.
   */
  public LayoutArticleDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView tvReference,
      @NonNull LayoutNative71PlaceholderBinding adPlaceholder,
      @NonNull ArticlesView articlesView, @NonNull ArticlesRecommendView recommendArticlesView) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.articlesView = articlesView;
    this.recommendArticlesView = recommendArticlesView;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while still
    // returning the inflated root itself. Attaching here would return the parent instead, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.layout_article_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.appsflyer.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      ThinTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The included ad layout is bound as a nested binding, so a child missing inside it throws
      // from that bind call before the remaining ids here are checked.
      LayoutNative71PlaceholderBinding adPlaceholder = LayoutNative71PlaceholderBinding.bind(viewAd);

      id = R.id.view_articles;
      ArticlesView articlesView = ViewBindings.findChildViewById(rootView, id);
      if (articlesView == null) {
        break missingId;
      }

      id = R.id.view_recommend_articles;
      ArticlesRecommendView recommendArticlesView = ViewBindings.findChildViewById(rootView, id);
      if (recommendArticlesView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // fails here with ClassCastException.
      return new LayoutArticleDetailFooterBinding((ConstraintLayout) rootView, tvReference,
          adPlaceholder, articlesView, recommendArticlesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
