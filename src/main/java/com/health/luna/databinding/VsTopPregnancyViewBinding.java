/*
 * Wraps layout vs_top_pregnancy_view, whose root is itself a HomeTopPregnancyAssemblyView. No
 * children are looked up, so bind fails only for a null root or a root of another class, never for
 * a missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeTopPregnancyAssemblyView;

public final class VsTopPregnancyViewBinding implements ViewBinding {
  @NonNull
  public final HomeTopPregnancyAssemblyView rootView;

  public VsTopPregnancyViewBinding(@NonNull HomeTopPregnancyAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VsTopPregnancyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsTopPregnancyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_top_pregnancy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsTopPregnancyViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null argument into an
    // exception whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast raises ClassCastException when the root view is of any other class.
    return new VsTopPregnancyViewBinding((HomeTopPregnancyAssemblyView) rootView);
  }
}
