/*
 * Binds the appetite section of the record home screen. inflate() builds
 * R.layout.layout_record_home_appetite, and bind() requires the rvAppetite list and the tvAppetite
 * label before wrapping the ConstraintLayout root. Only the list is kept, as appetiteList.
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
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class LayoutRecordHomeAppetiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from ID rvAppetite, so the field name differs from the layout ID.
   */
  @NonNull
  public final RecyclerView appetiteList;

  public LayoutRecordHomeAppetiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appetiteList) {
    this.rootView = rootView;
    this.appetiteList = appetiteList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeAppetiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeAppetiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is explicit below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_record_home_appetite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeAppetiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run list, then label. id is set first so a break reports the missing view; for
      // example, tvAppetite when only the list exists.
      id = ViewIds.rvAppetite;
      RecyclerView rvAppetite = ViewBindings.findChildViewById(rootView, id);
      if (rvAppetite == null) {
        break missingId;
      }

      id = ViewIds.tvAppetite;
      TextView tvAppetite = ViewBindings.findChildViewById(rootView, id);
      if (tvAppetite == null) {
        break missingId;
      }

      // The label is verified but not stored, so code changing its text has to look it up from
      // getRoot().
      return new LayoutRecordHomeAppetiteBinding((ConstraintLayout) rootView, rvAppetite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
