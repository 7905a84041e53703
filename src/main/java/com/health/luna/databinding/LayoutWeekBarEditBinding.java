/*
 * Binds the week-bar edit layout and exposes only its LinearLayout root; inflate builds the tree
 * from layout_week_bar_edit, and bind wraps the root without any child lookups.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutWeekBarEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWeekBarEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back rather than parent; addView attaches it
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_week_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekBarEditBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException, while a root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekBarEditBinding((LinearLayout) rootView);
  }
}
