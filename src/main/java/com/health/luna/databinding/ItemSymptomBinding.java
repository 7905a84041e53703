/*
 * Wraps the symptom list item, a ConstraintLayout that must contain the iv_bg and iv_pro images
 * and the tv_item_name and tv_item_times text views. inflate creates the layout and defers to
 * bind. bind checks those four children in a fixed order and returns a binding that stores only
 * the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemSymptomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemSymptomBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to the parent by hand only when asked, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ShapeableImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      // The cast sits between the checks. A root of another type throws ClassCastException only
      // once iv_bg and iv_pro are both found. If either of those two is absent, the missing-view
      // error comes first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_item_name;
      ThinTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_times;
      BoldTextView tvItemTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimes == null) {
        break missingId;
      }

      return new ItemSymptomBinding(rootView1);
    }
    // Only the first absent id in lookup order is named. With both text views missing, the message
    // names tv_item_name. getResourceName itself throws if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
