/*
 * Creates bindings for the item_breathe_introduction_sleep layout. Its ConstraintLayout root must
 * hold a background image and a name text. inflate builds the view tree and passes it to bind.
 * bind verifies both children in order and returns a binding that exposes only the root view. If a
 * child is absent, it throws instead.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBreatheIntroductionSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBreatheIntroductionSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheIntroductionSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheIntroductionSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately keeps one code path for both attach
    // choices. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_breathe_introduction_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheIntroductionSleepBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so after any break it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, but only once the
      // image lookup has passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_breathe_name;
      TextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      return new ItemBreatheIntroductionSleepBinding(layout);
    }
    // If id itself were unknown to the resources, getResourceName would throw
    // Resources.NotFoundException instead of building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
