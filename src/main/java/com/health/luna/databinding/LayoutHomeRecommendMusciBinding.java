/*
 * Gives typed access to the layout_home_recommend_musci layout, either by inflating it or by
 * wrapping a view that is already inflated. bind first confirms that a RecyclerView and two
 * BoldTextView children exist, then returns a binding that holds only the root ConstraintLayout.
 * Both inflate overloads end in bind, so these presence checks run on every path.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeRecommendMusciBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomeRecommendMusciBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendMusciBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attachment means the root is inflated without layout params from a
    // container and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendMusciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so it returns the layout's own root
    // rather than parent. A non-null parent still supplies layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_home_recommend_musci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendMusciBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout; any other type throws ClassCastException.
      return new LayoutHomeRecommendMusciBinding((ConstraintLayout) rootView);
    }
    // id still holds the last ID that was tried, so the message names the first child whose lookup
    // returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
