/*
 * Binds the item_news layout and exposes only its ConstraintLayout root. bind requires seven
 * children: iv_image, iv_image_wh, iv_media_source, iv_play, tv_date, tv_media_source and
 * tv_title. inflate always routes through bind, so an inflated item that lacks any of them throws
 * before a binding is returned.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the item view itself; the optional attach
    // below is a plain addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type throws ClassCastException even
    // when required views are also missing, and the missing-view message is never reached.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // Checks stop at the first absent view. If only tv_date and tv_title were missing, id would
    // hold tv_date and the message would name it.
    missingId: {
      id = R.ViewIds.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_image_wh;
      AppCompatImageView ivImageWh = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_image_wh);
      if (ivImageWh == null) {
        break missingId;
      }

      id = R.ViewIds.iv_media_source;
      ShapeableImageView ivMediaSource = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_media_source);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_media_source;
      BoldTextView tvMediaSource = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_media_source);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsBinding(layout);
    }
    // The message is built from the resource name rather than the raw int, so the failing view id
    // is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
