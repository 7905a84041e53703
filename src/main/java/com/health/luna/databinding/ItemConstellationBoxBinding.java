/*
 * Binds the item_constellation_box layout and keeps only its ConstraintLayout root as a field.
 * bind checks the same four ids as ItemConstellationBinding, but types ivConstellation as a plain
 * ImageView and tvDate as a BoldTextView. It throws a NullPointerException naming the first
 * missing child. None of the children are stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemConstellationBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemConstellationBoxBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstellationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstellationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_constellation_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstellationBoxBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // The lookups stop at the first null. For example, if llyConstellation is absent,
    // tvConstellationName and tvDate are never searched for.
    missingId: {
      id = R.id.ivConstellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.llyConstellation;
      LinearLayoutCompat llyConstellation = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellation == null) {
        break missingId;
      }

      id = R.id.tvConstellationName;
      TextView tvConstellationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationName == null) {
        break missingId;
      }

      // The BoldTextView type is enforced by the implicit cast: a plain TextView with this id
      // throws ClassCastException instead of being reported as missing.
      id = R.id.tvDate;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemConstellationBoxBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
