/*
 * Binds the item_post_detail layout, exposing only its root ConstraintLayout. bind checks, in a
 * fixed order, that nine child views exist beneath the root: a ShowExpandTextView, a
 * HeaderImageView, a LinearLayoutCompat, two RecyclerViews, a Space and three text views. It
 * throws NullPointerException naming the first one it cannot find. inflate delegates to bind, so a
 * freshly inflated layout and an existing view go through the same checks.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.ellipsis.ShowExpandTextView;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemPostDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPostDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; when attachToParent is true the root is
    // added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Lookups run in declaration order and stop at the first miss; for example, if both rvImage
    // and tvStatus are absent, id holds rvImage's id when the block exits and only rvImage is
    // reported.
    missingId: {
      id = R.ViewIds.expandContent;
      ShowExpandTextView expandContent = (ShowExpandTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.ViewIds.ivHead;
      HeaderImageView ivHead = (HeaderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.llyDate;
      LinearLayoutCompat llyDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llyDate == null) {
        break missingId;
      }

      id = R.ViewIds.rvImage;
      RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.ViewIds.rvLabel;
      RecyclerView rvLabel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      // A view found with this id that is not a Space throws ClassCastException here rather than
      // the missing-view error.
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvNickName;
      BoldTextView tvNickName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPostDetailBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
