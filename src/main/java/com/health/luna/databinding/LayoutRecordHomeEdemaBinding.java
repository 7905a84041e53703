/*
 * Gives typed access to the view tree of layout_record_home_edema, keeping its root and its
 * RecyclerView. inflate creates the tree and passes it to bind, which confirms both required
 * children exist before building the binding. bind also works on any already-inflated tree of this
 * layout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutRecordHomeEdemaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView edemaList;

  public LayoutRecordHomeEdemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView edemaList) {
    this.rootView = rootView;
    this.edemaList = edemaList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeEdemaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form makes a detached tree with no parent, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeEdemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_home_edema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeEdemaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of another type fails with ClassCastException instead of
      // the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.rvEdema;
      RecyclerView edemaList = ViewBindings.findChildViewById(rootView, id);
      if (edemaList == null) {
        break missingId;
      }

      id = R.ViewIds.tvEdema;
      TextView tvEdema = ViewBindings.findChildViewById(rootView, id);
      if (tvEdema == null) {
        break missingId;
      }

      return new LayoutRecordHomeEdemaBinding(rootLayout, edemaList);
    }
    // Example: with rvEdema present but tvEdema absent, id stays at R.ViewIds.tvEdema, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
