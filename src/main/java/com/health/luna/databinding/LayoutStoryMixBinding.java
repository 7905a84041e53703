/*
 * Binds the story mix layout, exposing its "more" text and its `RecyclerView`. `inflate` creates
 * the layout and hands the root to `bind`. `bind` checks `tv_more`, `tv_title` and `view_recycler`
 * in that order and stops at the first missing one with an exception naming it. `getRoot` returns
 * the `ConstraintLayout` that `bind` cast the root to.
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

public final class LayoutStoryMixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * The constructor takes `viewRecycler` before `tvMore`, the reverse of the field order, so
   * positional calls must follow this parameter list.
   */
  public LayoutStoryMixBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView viewRecycler,
      @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_story_mix, parent, false);
    // `parent` must be non-null when `attachToParent` is true; `inflate` was called with attach
    // false so that `root` is the new view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // `tv_title` is required for binding but gets no field; it stays reachable through
      // `getRoot`.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new LayoutStoryMixBinding((ConstraintLayout) rootView, viewRecycler, tvMore);
    }
    // Because `id` is reassigned before each lookup, this names exactly the view whose lookup
    // failed, for example `view_recycler` when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
