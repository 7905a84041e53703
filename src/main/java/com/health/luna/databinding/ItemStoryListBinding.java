/*
 * Binds the item_story_list layout: inflate creates the view tree and bind confirms five children,
 * a cover image, two icon images and author and title texts, before wrapping the ConstraintLayout
 * root. The checks run in a fixed order, and the first absent child stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoryListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, and parent only provides layout
    // parameters; the separate addView below runs on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID and breaks out; for instance, with iv_new and
    // tv_title both absent, iv_new is reported since its check comes first.
    missingId: {
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, ViewIds.iv_cover);
      if (ivCover == null) {
        id = ViewIds.iv_cover;
        break missingId;
      }

      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, ViewIds.iv_new);
      if (ivNew == null) {
        id = ViewIds.iv_new;
        break missingId;
      }

      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, ViewIds.iv_pay_status);
      if (ivPayStatus == null) {
        id = ViewIds.iv_pay_status;
        break missingId;
      }

      TextView tvAuthor = ViewBindings.findChildViewById(rootView, ViewIds.tv_author);
      if (tvAuthor == null) {
        id = ViewIds.tv_author;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        id = ViewIds.tv_title;
        break missingId;
      }

      // The cast runs only after all five checks pass, so missing children are reported before a
      // wrong root type.
      return new ItemStoryListBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
