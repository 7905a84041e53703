/*
 * Wraps a layout whose root element is itself a HomeSysarioCurrentCycleView, so binding needs only
 * a null check and a cast, with no child lookups. The binding exposes that custom view both as
 * rootView and through getRoot, and both inflate overloads reach it through bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeSysarioCurrentCycleView;

public final class LayoutHomeTopCurrentCycleInfoBinding implements ViewBinding {
  @NonNull
  public final HomeSysarioCurrentCycleView rootView;

  public LayoutHomeTopCurrentCycleInfoBinding(@NonNull HomeSysarioCurrentCycleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopCurrentCycleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopCurrentCycleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the inflated HomeSysarioCurrentCycleView comes back rather than
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_top_current_cycle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopCurrentCycleInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a HomeSysarioCurrentCycleView. Because no child
    // IDs are checked, any view of that type binds.
    HomeSysarioCurrentCycleView cycleInfoView = (HomeSysarioCurrentCycleView) rootView;

    return new LayoutHomeTopCurrentCycleInfoBinding(cycleInfoView);
  }
}
