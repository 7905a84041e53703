/*
 * Binds the water-history footer layout, which exposes only its ConstraintLayout root; inflate
 * builds the tree from layout_water_history_footer and bind wraps the root without looking up any
 * children.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutWaterHistoryFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutWaterHistoryFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, with parent only lending layout params;
    // addView attaches it when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_water_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterHistoryFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named after the parameter; a root that is
    // not a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWaterHistoryFooterBinding((ConstraintLayout) rootView);
  }
}
