/*
 * Binds the item_news_details_head layout and hands out its ConstraintLayout root. bind checks
 * five children in order: iv_line, iv_media_source, tv_date, tv_media_source and tv_title. It
 * wraps the root only after all five are found, so a layout edit that drops or renames one of
 * these ids makes every inflate and bind of this layout throw.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemNewsDetailsHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_details_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsHeadBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // id mirrors the lookup in progress. If iv_line and iv_media_source are found but tv_date is
    // not, the break leaves id at tv_date, and tv_media_source and tv_title are never checked.
    missingId: {
      id = R.ViewIds.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.ViewIds.iv_media_source;
      ShapeableImageView ivMediaSource = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_media_source);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under tv_date, tv_media_source or tv_title throws ClassCastException.
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_media_source;
      AppCompatTextView tvMediaSource = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_media_source);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsDetailsHeadBinding((ConstraintLayout) rootView);
    }
    // The resource name lookup makes the message show the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
