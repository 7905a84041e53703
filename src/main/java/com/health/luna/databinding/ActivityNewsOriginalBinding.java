/*
 * Gives typed access to the views of the activity_news_original layout: a NewsWebView, a progress
 * bar, a banner container, a back button and two text views. inflate builds the tree and passes
 * its root to bind. bind looks up six views in a fixed order and returns a binding only when all
 * are present; otherwise it throws, naming the first one not found. getRoot returns the top
 * ConstraintLayout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.news.NewsWebView;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final TextView tvMore;

  /**
   * If the view found under web_view is of another type, the assignment in bind throws
   * ClassCastException, because the lookup result is cast to NewsWebView there.
   */
  @NonNull
  public final NewsWebView webView;

  public ActivityNewsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView ivToolbarBack,
      @NonNull ContentLoadingProgressBar loadingPro, @NonNull AppCompatTextView tvMediaUrl,
      @NonNull TextView tvMore, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivToolbarBack = ivToolbarBack;
    this.loadingPro = loadingPro;
    this.tvMediaUrl = tvMediaUrl;
    this.tvMore = tvMore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params match the
    // container. Attaching happens only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_news_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the error lines with id still set to the ID just
    // tried.
    missingId: {
      // This lookup uses the camel-case ID bannerAd, while the details layout uses banner_ad, so
      // the two layouts name their banner container differently.
      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = R.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityNewsOriginalBinding((ConstraintLayout) rootView, bannerAd, ivToolbarBack,
          loadingPro, tvMediaUrl, tvMore, webView);
    }
    // The message names the first absent view. If only web_view were absent, the five lookups
    // before it succeed and the text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
