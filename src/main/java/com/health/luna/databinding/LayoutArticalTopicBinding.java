/*
 * Binds a topic section: bind checks for a barrier, a list, a thin "more" label and a bold name
 * under the given root, then keeps all but the barrier in final fields. The caller inflates the
 * layout and passes the root in.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutArticalTopicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ThinTextView tvMore;

  @NonNull
  public final BoldTextView tvName;

  public LayoutArticalTopicBinding(@NonNull View rootView, @NonNull RecyclerView rvData,
      @NonNull ThinTextView tvMore, @NonNull BoldTextView tvName) {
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
  public static LayoutArticalTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is looked up only so that its absence stops binding. No field stores it, so a
      // layout without it makes bind throw.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.appsky.calendar.periodtracker.R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = com.appsky.calendar.periodtracker.R.id.tv_more;
      ThinTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutArticalTopicBinding(rootView, rvData, tvMore, tvName);
    }
    // This line is reached only through a break. getResourceName turns the failing int into a
    // readable name, such as one ending in "id/tv_more", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
