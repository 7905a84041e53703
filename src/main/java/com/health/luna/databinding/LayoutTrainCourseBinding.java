/*
 * Gives typed access to a course section with a list and a "more" label, bound onto a view the
 * caller already inflated. bind checks three children in order and keeps two of them. It returns
 * the binding or throws naming the first missing id.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutTrainCourseBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvMore;

  public LayoutTrainCourseBinding(@NonNull View rootView, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title is searched for and required, but the constructor takes only the list and the
      // label. A view without the title is rejected even though the binding never exposes it.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTrainCourseBinding(rootView, rvData, tvMore);
    }
    // A missing rv_data is reported before tv_more or tv_title is searched, because the break
    // happens at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
