/*
 * Validates the weight record layout and exposes only its root. bind checks six children in order
 * (content, add, minus, label, unit, value) and throws on the first one absent, naming its
 * resource. The checked views are not kept, so code that needs them has to find them again under
 * getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutRecordHomeWeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the root is stored; the checked children have no fields.
   */
  public LayoutRecordHomeWeightBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordHomeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_home_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout throws before any child
      // is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // This order decides which id the error reports when more than one view is missing.
      id = R.id.clWeightContent;
      ConstraintLayout weightContent = ViewBindings.findChildViewById(rootView, id);
      if (weightContent == null) {
        break missingId;
      }
      id = R.id.ivWeightAdd;
      AppCompatImageView weightAdd = ViewBindings.findChildViewById(rootView, id);
      if (weightAdd == null) {
        break missingId;
      }
      id = R.id.ivWeightMinus;
      AppCompatImageView weightMinus = ViewBindings.findChildViewById(rootView, id);
      if (weightMinus == null) {
        break missingId;
      }
      id = R.id.tvWeight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }
      id = R.id.tvWeightUnit;
      AppCompatTextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }
      id = R.id.tvWeightValue;
      AppCompatTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }
      // All six children exist here, but only the root is handed on.
      return new LayoutRecordHomeWeightBinding(root);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
