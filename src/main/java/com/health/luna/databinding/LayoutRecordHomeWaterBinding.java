/*
 * Wraps the water record layout, whose root is itself a WaterView, so the binding holds a single
 * field and checks no children. inflate passes the inflated view to bind, which casts it directly.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.water.widget.WaterView;

public final class LayoutRecordHomeWaterBinding implements ViewBinding {
  /**
   * Both the root and the only content of this layout.
   */
  @NonNull
  public final WaterView rootView;

  public LayoutRecordHomeWaterBinding(@NonNull WaterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when attachToParent is true; otherwise the caller must add getRoot itself.
    View root = inflater.inflate(R.layout.layout_record_home_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeWaterBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a WaterView fails this cast with a ClassCastException.
    return new LayoutRecordHomeWaterBinding((WaterView) rootView);
  }
}
