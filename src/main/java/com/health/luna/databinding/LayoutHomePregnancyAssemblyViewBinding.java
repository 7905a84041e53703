/*
 * Wraps a layout whose top element is itself a HomePregnancyAssemblyView, with no child lookups.
 * inflate builds the view and passes it to bind, which only checks for null and casts.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePregnancyAssemblyView;

public final class LayoutHomePregnancyAssemblyViewBinding implements ViewBinding {
  @NonNull
  public final HomePregnancyAssemblyView rootView;

  public LayoutHomePregnancyAssemblyViewBinding(@NonNull HomePregnancyAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_home_pregnancy_assembly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new LayoutHomePregnancyAssemblyViewBinding((HomePregnancyAssemblyView) rootView);
  }
}
