/*
 * Binds the weight BMI layout: inflate builds the tree from layout_weight_bmi, and bind finds ten
 * required children under the ConstraintLayout root, then builds a holder that keeps six of them.
 * ivLock, tvBmiDesc, tvBmiTitle and tvEmptyTip must exist or bind throws, yet no field keeps them.
 * The exposed views include the custom BmiProgressView and clBmiEmpty, a nested ConstraintLayout.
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
import com.health.luna.ui.weight.widget.BmiProgressView;

public final class LayoutWeightBmiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BmiProgressView bmiProgress;

  /**
   * A nested ConstraintLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clBmiEmpty;

  @NonNull
  public final TextView tvBmiLabel;

  @NonNull
  public final TextView tvBmiTip;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final AppCompatTextView tvHeightAdd;

  /**
   * Parameters follow the field order, so bind passes the six kept views by position after the
   * root.
   */
  public LayoutWeightBmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull BmiProgressView bmiProgress, @NonNull ConstraintLayout clBmiEmpty,
      @NonNull TextView tvBmiLabel, @NonNull TextView tvBmiTip, @NonNull TextView tvBmiValue,
      @NonNull AppCompatTextView tvHeightAdd) {
    this.rootView = rootView;
    this.bmiProgress = bmiProgress;
    this.clBmiEmpty = clBmiEmpty;
    this.tvBmiLabel = tvBmiLabel;
    this.tvBmiTip = tvBmiTip;
    this.tvBmiValue = tvBmiValue;
    this.tvHeightAdd = tvHeightAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; addView attaches it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weight_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightBmiBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The resource ids here are camelCase and match the field names. Each id is stored before its
    // search, so the error names the first missing view; for example, it names tvBmiTip when the
    // first five views are found.
    missingId: {
      id = R.ViewIds.bmiProgress;
      BmiProgressView bmiProgress = ViewBindings.findChildViewById(rootView, id);
      if (bmiProgress == null) {
        break missingId;
      }

      id = R.ViewIds.clBmiEmpty;
      ConstraintLayout clBmiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clBmiEmpty == null) {
        break missingId;
      }

      // Looked up only to confirm it exists; the local is dropped once bind returns.
      id = R.ViewIds.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.ViewIds.tvBmiDesc;
      AppCompatTextView tvBmiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvBmiLabel;
      TextView tvBmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvBmiTip;
      TextView tvBmiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvBmiTitle;
      TextView tvBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvBmiValue;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmptyTip;
      AppCompatTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvHeightAdd;
      AppCompatTextView tvHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutWeightBmiBinding((ConstraintLayout) rootView, bmiProgress, clBmiEmpty,
          tvBmiLabel, tvBmiTip, tvBmiValue, tvHeightAdd);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
