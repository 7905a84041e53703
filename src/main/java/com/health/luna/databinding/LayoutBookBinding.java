/*
 * Binds the book layout, a ConstraintLayout root with a "more" label and a RecyclerView. bind
 * checks three children by id in a fixed order. tv_title must exist for binding to succeed but is
 * not kept as a field, so callers can reach only tvMore and viewRecycler.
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

public final class LayoutBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * The parameter order is root, viewRecycler, tvMore, which differs from the field order, and
   * bind passes the views in this order.
   */
  public LayoutBookBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView viewRecycler,
      @NonNull BoldTextView tvMore) {
    this.root = root;;
    this.tvMore = tvMore;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself; a non-null parent still supplies
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.layout_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Looked up only to enforce that the view exists; if it is absent, the exception names
      // tv_title.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new LayoutBookBinding((ConstraintLayout) rootView, viewRecycler, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
