/*
 * Wraps the fragment_newbie_picker_date layout and keeps its ConstraintLayout root and its
 * CalendarEditView as fields. inflate builds the view tree and delegates to bind. bind requires
 * both tvTip and view_calendar to exist beneath the root before it creates the binding, and
 * otherwise throws with the missing id's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.calendar.widget.CalendarEditView;

public final class FragmentNewbiePickerDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarEditView viewCalendar;

  public FragmentNewbiePickerDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarEditView viewCalendar) {
    this.rootView = rootView;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbiePickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbiePickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while the attach step stays
    // explicit below. addView is reached only when attachToParent is true, and there a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_newbie_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbiePickerDateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last looked-up resource. So when tvTip is found but view_calendar is
    // not, the exception text names view_calendar, and the ConstraintLayout cast at the end is
    // never reached.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      CalendarEditView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      return new FragmentNewbiePickerDateBinding((ConstraintLayout) rootView, viewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
