/*
 * Gives typed access to the fragment_newbie_picker_period layout: the ConstraintLayout root and
 * the NumberPicker are stored, and callers reach the tree through getRoot. inflate creates the
 * tree and sends it to bind. bind walks five required ids in order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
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

public final class FragmentNewbiePickerPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker pickerView;

  public FragmentNewbiePickerPeriodBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNewbiePickerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbiePickerPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater ignores attachToParent here and addView honours it afterwards, so the root is
    // added at most once. A null parent with a true flag throws.
    View root = inflater.inflate(R.layout.fragment_newbie_picker_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbiePickerPeriodBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides the error message. With day present and llyTip absent, id
    // ends as R.id.llyTip, and getResourceName yields its package:id/llyTip form for the message.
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

      // This line is reached only after all five lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws.
      return new FragmentNewbiePickerPeriodBinding((ConstraintLayout) rootView, pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
