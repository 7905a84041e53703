/*
 * Binds the item_breathe_type_select layout, whose root is a RelativeLayout. The root must contain
 * a background image, a selection image and a name text. The inflate overloads produce the view
 * tree and hand it to bind. bind checks the three children in order and returns a binding over the
 * root. If one is missing, it throws with that child's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBreatheTypeSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBreatheTypeSelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens after inflation with attachToParent false. That order
    // means parent cannot be null in the attaching case.
    View root = inflater.inflate(R.layout.item_breathe_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // A break from any of the three checks lands after this block with id still set to the child
    // that was missing.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }
      // The cast sits after two lookups. If a child is missing, the NullPointerException wins over
      // a ClassCastException for a wrong root type.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_breathe_name;
      TextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      return new ItemBreatheTypeSelectBinding(layout);
    }
    // For example, if iv_select is absent, id still holds R.id.iv_select here. The message then
    // names that view even though the name text was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
