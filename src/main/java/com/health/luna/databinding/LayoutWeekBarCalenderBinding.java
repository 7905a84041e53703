/*
 * Binds the week-bar calendar layout: inflate builds the tree from layout_week_bar_calender, and
 * bind finds the fv_status flow view and the ll_status custom linear layout beneath a LinearLayout
 * root. The field names statusFlow and statusLayout differ from the resource ids used to find
 * them, so a search in the layout file must use fv_status and ll_status.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeSysarioLabelFlowView;
import com.health.luna.ui.widget.CustomLinearLayout;

public final class LayoutWeekBarCalenderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeSysarioLabelFlowView statusFlow;

  @NonNull
  public final CustomLinearLayout statusLayout;

  public LayoutWeekBarCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeSysarioLabelFlowView statusFlow, @NonNull CustomLinearLayout statusLayout) {
    this.rootView = rootView;
    this.statusFlow = statusFlow;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBarCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekBarCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; addView attaches it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_week_bar_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekBarCalenderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run fv_status then ll_status, and the error path names whichever id was assigned
    // last before the break.
    missingId: {
      id = R.ViewIds.fv_status;
      HomeSysarioLabelFlowView statusFlow = ViewBindings.findChildViewById(rootView, id);
      if (statusFlow == null) {
        break missingId;
      }

      id = R.ViewIds.ll_status;
      CustomLinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutWeekBarCalenderBinding((LinearLayout) rootView, statusFlow, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
