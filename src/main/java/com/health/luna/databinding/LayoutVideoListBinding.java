/*
 * Gives typed access to the video-list layout's RecyclerView, "more" text and name text. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind requires four views in a fixed order and stops at the first one that is missing. The
 * barrier is checked but not kept, so only three child views are exposed, along with the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ThinTextView moreText;

  @NonNull
  public final BoldTextView nameText;

  public LayoutVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataList, @NonNull ThinTextView moreText,
      @NonNull BoldTextView nameText) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.moreText = moreText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind receives the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The barrier id comes from a different R class than the other ids. The lookup only compares
      // integers, so it matches whichever view in this layout carries that value. The barrier must
      // exist but is not stored.
      id = com.appsflyer.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewIds.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      ThinTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // This id also comes from a separate R class, and the matched view must be a BoldTextView or
      // the assignment throws ClassCastException.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-ConstraintLayout root fails
      // here, not at the first lookup.
      return new LayoutVideoListBinding((ConstraintLayout) rootView, dataList, moreText, nameText);
    }
    // The message names only the first view found missing, in the order barrier, rv_data, tv_more,
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
