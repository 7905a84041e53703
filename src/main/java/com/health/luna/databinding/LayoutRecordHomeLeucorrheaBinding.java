/*
 * Holds typed references into the view tree of layout_record_home_leucorrhea: its ConstraintLayout
 * root and the RecyclerView. The inflate overloads create the tree and delegate to bind. bind also
 * serves trees inflated elsewhere and fails fast when a required child is absent.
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

public final class LayoutRecordHomeLeucorrheaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leucorrheaList;

  public LayoutRecordHomeLeucorrheaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leucorrheaList) {
    this.rootView = rootView;
    this.leucorrheaList = leucorrheaList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeLeucorrheaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeLeucorrheaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. The parent is still
    // passed so the root receives layout params that match it.
    View root = inflater.inflate(R.layout.layout_record_home_leucorrhea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeLeucorrheaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.rvLeucorrhea;
      RecyclerView leucorrheaList = ViewBindings.findChildViewById(rootView, id);
      if (leucorrheaList == null) {
        break missingId;
      }

      id = R.ViewIds.tvLeucorrhea;
      // tvLeucorrhea is a required child: if it is absent, bind aborts, though the binding never
      // stores it.
      TextView tvLeucorrhea = ViewBindings.findChildViewById(rootView, id);
      if (tvLeucorrhea == null) {
        break missingId;
      }

      return new LayoutRecordHomeLeucorrheaBinding(rootLayout, leucorrheaList);
    }
    // Only a break lands here. The resource name of the last id tried is appended to the message,
    // for example rvLeucorrhea's when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
