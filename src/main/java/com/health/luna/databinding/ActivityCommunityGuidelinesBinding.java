/*
 * Binds the activity_community_guidelines layout: a header row, a WebView, and a FrameLayout plus
 * a text view for agreeing. inflate builds the tree, and bind checks five children in a fixed
 * order. bind returns a binding only when all five exist and otherwise throws naming the first one
 * missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityCommunityGuidelinesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flAgree;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final BoldTextView tvAgree;

  @NonNull
  public final WebView webView;

  public ActivityCommunityGuidelinesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flAgree, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llHeader, @NonNull BoldTextView tvAgree, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.flAgree = flAgree;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.tvAgree = tvAgree;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind; the parent, when given, still
    // sets its layout params.
    View root = inflater.inflate(R.layout.activity_community_guidelines, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGuidelinesBinding bind(@NonNull View rootView) {
    // No cast happens until the return, so a missing child is reported even when the root is not a
    // ConstraintLayout. A wrong root type with all children present throws ClassCastException
    // there.
    int id;
    missingId: {
      id = R.id.fl_agree;
      FrameLayout flAgree = ViewBindings.findChildViewById(rootView, id);
      if (flAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      BoldTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // web_view is checked last. When several views are absent, the message names whichever comes
      // first in this order, starting with fl_agree.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommunityGuidelinesBinding((ConstraintLayout) rootView, flAgree, ivBack,
          llHeader, tvAgree, webView);
    }
    // id still holds the ID whose lookup returned null; getResourceName expands it to the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
