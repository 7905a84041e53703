/*
 * Binds the item_pay_goods layout, exposing only its root ConstraintLayout. bind still demands
 * that seven child views exist, checks them in a fixed order, and throws NullPointerException
 * naming the first one missing, so a layout edit that drops or renames any of these ids fails at
 * bind time.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemPayGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPayGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than the parent; a
    // true attachToParent then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGoodsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.ViewIds.cl_root;
      // findChildViewById searches beneath the root and returns null when no view has the id; the
      // cast throws ClassCastException if the view found has another type.
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.ViewIds.group_select;
      Group groupSelect = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.ViewIds.iv_goods_bg;
      AppCompatImageView ivGoodsBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dur;
      BoldTextView tvDur = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint;
      BoldTextView tvHint = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hot;
      ThinTextView tvHot = (ThinTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      BoldTextView tvPrice = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // child check has passed.
      return new ItemPayGoodsBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failing id into its full resource name, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
