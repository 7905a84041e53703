package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeTopSysarioAssemblyView;

/**
 * Binds vs_top_sysario_view, whose root is itself a HomeTopSysarioAssemblyView. No children are
 * looked up, so bind never fails for a missing ID.
 */
public final class VsTopSysarioViewBinding implements ViewBinding {
  @NonNull
  public final HomeTopSysarioAssemblyView rootView;

  public VsTopSysarioViewBinding(@NonNull HomeTopSysarioAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VsTopSysarioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsTopSysarioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_top_sysario_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsTopSysarioViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and fail
    // only where it is later used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HomeTopSysarioAssemblyView.
    return new VsTopSysarioViewBinding((HomeTopSysarioAssemblyView) rootView);
  }
}
