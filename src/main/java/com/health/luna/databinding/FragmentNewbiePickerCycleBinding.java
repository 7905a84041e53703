/*
 * Builds a typed handle over the fragment_newbie_picker_cycle layout and keeps its
 * ConstraintLayout root and its NumberPicker as fields. inflate creates the view tree and passes
 * it to bind. bind checks five child ids in a fixed order before it constructs the binding, and a
 * failure at any check ends in a NullPointerException naming that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;

public final class FragmentNewbiePickerCycleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker pickerView;

  public FragmentNewbiePickerCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker pickerView) {
    this.rootView = rootView;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbiePickerCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbiePickerCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the parent, when given, only supplies layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_newbie_picker_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbiePickerCycleBinding bind(@NonNull View rootView) {
    int id;
    // The checks run day, ivBg, llyTip, pickerview, tvTitle, and the first one that returns null
    // decides the id in the message. A layout missing both ivBg and tvTitle therefore reports
    // ivBg.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llyTip;
      LinearLayoutCompat llyTip = ViewBindings.findChildViewById(rootView, id);
      if (llyTip == null) {
        break missingId;
      }

      id = R.id.pickerview;
      NumberPicker pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type makes this
      // line throw ClassCastException.
      return new FragmentNewbiePickerCycleBinding((ConstraintLayout) rootView, pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
