/*
 * Wraps an inflated item_treatment layout, a CardView root, in a ViewBinding. The inflate
 * overloads create the view and pass it to bind, which checks that six named children exist before
 * building the object; getRoot returns the CardView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemTreatmentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent supplies only layout params; attaching is done below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the child that was absent; if
      // cl_item and iv_cb exist but iv_clock does not, id ends as iv_clock.
      id = R.ViewIds.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cb;
      AppCompatImageView ivCb = ViewBindings.findChildViewById(rootView, id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.ViewIds.rv_medication;
      RecyclerView rvMedication = ViewBindings.findChildViewById(rootView, id);
      if (rvMedication == null) {
        break missingId;
      }

      id = R.ViewIds.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException; only the root is kept, so the
      // lookups serve as a shape check.
      return new ItemTreatmentBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package-qualified id name used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemTreatmentBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
