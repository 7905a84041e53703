/*
 * Binds an already inflated hot-article view tree, exposing only its recycler view while still
 * checking that the image and title views exist; bind is the only way in, and it throws an
 * exception naming the first id it can't find.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHotArticleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvHot;

  public LayoutHotArticleBinding(@NonNull View rootView, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both the image and the recycler are absent the error
      // names iv_hot.
      id = R.id.iv_hot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no particular root type is required here.
      return new LayoutHotArticleBinding(rootView, rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
