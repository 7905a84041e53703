/*
 * Binds the water-drink layout. inflate builds the view tree from layout_water_drink_new, and bind
 * finds six required children under the ConstraintLayout root: two image views and four text
 * views. It then wraps them in a holder whose fields are all final. Callers read the public fields
 * once either static factory returns, and instances share no state.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Holds direct references to the bound views so callers avoid repeated id lookups; each field is
 * set once in the constructor.
 */
public final class LayoutWaterDrinkNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMuti;

  @NonNull
  public final ThinTextView tvAdd;

  @NonNull
  public final ThinTextView tvMuti;

  @NonNull
  public final BoldTextView tvPro;

  @NonNull
  public final BoldTextView tvUnit;

  /**
   * The parameter order differs from the field order, with rootView third and tvPro and tvUnit
   * ahead of tvAdd and tvMuti, so a caller must match arguments by position in this list.
   */
  public LayoutWaterDrinkNewBinding(@NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivMuti, @NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvPro, @NonNull BoldTextView tvUnit, @NonNull ThinTextView tvAdd,
      @NonNull ThinTextView tvMuti) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMuti = ivMuti;
    this.tvAdd = tvAdd;
    this.tvMuti = tvMuti;
    this.tvPro = tvPro;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterDrinkNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterDrinkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, while parent, if
    // given, still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_water_drink_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterDrinkNewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; for example, if iv_add is found but iv_muti is not, the message names iv_muti.
    missingId: {
      id = R.ViewIds.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.ViewIds.iv_muti;
      AppCompatImageView ivMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivMuti == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add;
      ThinTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_muti;
      ThinTextView tvMuti = ViewBindings.findChildViewById(rootView, id);
      if (tvMuti == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pro;
      BoldTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      BoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutWaterDrinkNewBinding(ivAdd, ivMuti, (ConstraintLayout) rootView, tvPro,
          tvUnit, tvAdd, tvMuti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
