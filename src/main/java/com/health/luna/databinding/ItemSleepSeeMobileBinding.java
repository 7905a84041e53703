/*
 * Binds the item_sleep_see_mobile layout: inflate builds it and bind checks for the icon and three
 * text children before wrapping the ConstraintLayout root. The four lookups run in a fixed order,
 * and the first absent one aborts binding with a NullPointerException built from its resource
 * name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class ItemSleepSeeMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSeeMobileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, and parent only lends layout
    // parameters; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_see_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepSeeMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a non-ConstraintLayout view throws ClassCastException before
      // any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_icon);
      if (ivIcon == null) {
        id = ViewIds.iv_icon;
        break missingId;
      }

      TextView tvSee = ViewBindings.findChildViewById(rootView, ViewIds.tv_see);
      if (tvSee == null) {
        id = ViewIds.tv_see;
        break missingId;
      }

      TextView tvStartTime = ViewBindings.findChildViewById(rootView, ViewIds.tv_start_time);
      if (tvStartTime == null) {
        id = ViewIds.tv_start_time;
        break missingId;
      }

      TextView tvUseTime = ViewBindings.findChildViewById(rootView, ViewIds.tv_use_time);
      if (tvUseTime == null) {
        id = ViewIds.tv_use_time;
        break missingId;
      }

      return new ItemSleepSeeMobileBinding(root);
    }
    // Example: if tv_start_time and tv_use_time are both absent, id holds tv_start_time, since its
    // check runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
