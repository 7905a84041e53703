/*
 * Binds the constellation image layout, a ConstraintLayout root holding one AppCompatImageView,
 * and exposes that image as a field. inflate creates the layout and calls bind, which fails with a
 * NullPointerException naming the image id if the image is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutConstellationImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivConstellation;

  public LayoutConstellationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivConstellation) {
    this.rootView = rootView;
    this.ivConstellation = ivConstellation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstellationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstellationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView call and not by the inflater, so bind
    // receives the inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_constellation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstellationImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ivConstellation;
      AppCompatImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after the lookup succeeds, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new LayoutConstellationImageBinding((ConstraintLayout) rootView, ivConstellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
