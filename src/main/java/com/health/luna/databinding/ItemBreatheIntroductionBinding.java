/*
 * Binds the item_breathe_introduction layout to a ViewBinding. The layout needs a ConstraintLayout
 * root holding a background image and a name text. Inflation leads straight into bind, which
 * returns a binding holding only the root. If a child is absent, bind throws NullPointerException
 * naming the ID.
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

public final class ItemBreatheIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBreatheIntroductionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breathe_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // The lookups run in a fixed order: image first, then name. An error always names the earliest
    // missing one.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_breathe_name;
      TextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      return new ItemBreatheIntroductionBinding(layout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
