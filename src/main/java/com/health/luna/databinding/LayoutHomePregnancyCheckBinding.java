/*
 * Wraps the inflated pregnancy-check home layout, giving typed access to its root, a nested item
 * binding and a more-text view. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required child by id, then
 * either builds the binding or throws naming the first id it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomePregnancyCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by ItemPregnancyCheckBinding.bind over the child found under the include id, so that
   * nested layout's own checks run as well.
   */
  @NonNull
  public final ItemPregnancyCheckBinding includeCheck;

  @NonNull
  public final AppCompatTextView tvMore;

  public LayoutHomePregnancyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPregnancyCheckBinding includeCheck, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.includeCheck = includeCheck;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and the
   * root is added by hand below; a true flag therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutHomePregnancyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_pregnancy_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.includeCheck;
      View includeCheck = ViewBindings.findChildViewById(rootView, id);
      if (includeCheck == null) {
        break missingId;
      }
      ItemPregnancyCheckBinding binding_includeCheck = ItemPregnancyCheckBinding.bind(includeCheck);

      // The title view must exist but is not kept in a field, so removing it from the layout still
      // makes bind throw.
      id = R.ViewIds.tvCheckTitle;
      BoldTextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new LayoutHomePregnancyCheckBinding((ConstraintLayout) rootView, binding_includeCheck,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
