/*
 * Inflates or wraps the bar chart layout and keeps only its root in a field. The fourteen child
 * lookups in bind confirm that the layout holds each expected view under its id and class before a
 * binding is returned.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBarChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, so code that needs a child view must find it under getRoot itself.
   * The checks in bind guarantee those ids are present at bind time.
   */
  public LayoutBarChartBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching, so the returned view
    // is the layout root that bind expects. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id names the view that failed. For
    // example, if the layout lacked tv_left_value3, the first nine lookups succeed, id is left at
    // R.id.tv_left_value3, and the exception message ends with that entry's resource name.
    missingId: {
      id = R.id.iv_cache;
      AppCompatImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_left_value;
      LinearLayout llLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (llLeftValue == null) {
        break missingId;
      }

      id = R.id.rv_bar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diastolic;
      BoldTextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      // The five left-value labels are checked one by one in numeric order, so a gap reports the
      // lowest missing number.
      id = R.id.tv_left_value1;
      ThinTextView tvLeftValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue1 == null) {
        break missingId;
      }

      id = R.id.tv_left_value2;
      ThinTextView tvLeftValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue2 == null) {
        break missingId;
      }

      id = R.id.tv_left_value3;
      ThinTextView tvLeftValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue3 == null) {
        break missingId;
      }

      id = R.id.tv_left_value4;
      ThinTextView tvLeftValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue4 == null) {
        break missingId;
      }

      id = R.id.tv_left_value5;
      ThinTextView tvLeftValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue5 == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      BoldTextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = R.id.view_window_hint;
      LinearLayout viewWindowHint = ViewBindings.findChildViewById(rootView, id);
      if (viewWindowHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; reaching this line means all fourteen ids
      // resolved under it.
      return new LayoutBarChartBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the package, type and entry name of the id, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
