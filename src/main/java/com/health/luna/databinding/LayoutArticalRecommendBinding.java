/*
 * Follows the same shape as the horizontal article binding: bind looks up a list and two bold text
 * views under the given root and stores them with the root in final fields. The caller supplies an
 * inflated root, since no inflate method exists here.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticalRecommendBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final BoldTextView tvName;

  public LayoutArticalRecommendBinding(@NonNull View rootView, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvMore, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticalRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_data;
      // findChildViewById searches below rootView rather than rootView itself. Its generic return
      // is cast on assignment, so a view of another class under this id fails with
      // ClassCastException instead of returning null.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutArticalRecommendBinding(rootView, rvData, tvMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
