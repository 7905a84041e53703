/*
 * Binds layout_page_scroll_view, which holds two included layouts alongside a RecyclerView. bind
 * finds each include by id and binds it with its own binding class, so whatever checks those bind
 * methods make run as part of this one. Only icTop's binding is kept, next to rvContent; icBottom
 * is bound and then dropped.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutPageScrollViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewReadTopBinding icTop;

  @NonNull
  public final RecyclerView rvContent;

  public LayoutPageScrollViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewReadTopBinding icTop, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attaching with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_page_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageScrollViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icBottom is checked first, so its absence is reported even when icTop or rvContent are
      // missing too.
      id = R.id.icBottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // Bound only to validate the included layout; the result is not kept.
      ViewReadBottomBinding.bind(icBottom);

      id = R.id.icTop;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // The included tree's own binding is stored, so callers reach its views through icTop rather
      // than as raw views.
      ViewReadTopBinding binding_icTop = ViewReadTopBinding.bind(icTop);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutPageScrollViewBinding((RelativeLayout) rootView, binding_icTop, rvContent);
    }
    // Names the id held by the step that broke out, whichever of the three it was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
