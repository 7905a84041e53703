/*
 * Binds layout_home_top_sysario_loading, reached either by bind on an existing root or by inflate,
 * which creates the tree and then calls bind. bind requires four child views, looked up in a fixed
 * order, and throws naming the first id it cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

/**
 * Binding for layout_home_top_sysario_loading. It checks the same views as the loading2 binding but
 * exposes only flyLoading and tvLoading.
 */
public final class LayoutHomeTopSysarioLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyLoading;

  @NonNull
  public final TextView tvLoading;

  // The two animation views are required but not kept in the binding.
  public LayoutHomeTopSysarioLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyLoading, @NonNull LottieAnimationView lvLoadingResult,
      @NonNull LottieAnimationView lvSysarioLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.flyLoading = flyLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopSysarioLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopSysarioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_home_top_sysario_loading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopSysarioLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flyLoading;
      FrameLayout flyLoading = ViewBindings.findChildViewById(rootView, id);
      if (flyLoading == null) {
        break missingId;
      }

      // These two Lottie lookups still decide success. If lvLoadingResult is absent, the method
      // throws naming it, even though the resulting binding would never hold it.
      id = R.id.lvLoadingResult;
      LottieAnimationView lvLoadingResult = ViewBindings.findChildViewById(rootView, id);
      if (lvLoadingResult == null) {
        break missingId;
      }

      id = R.id.lvSysarioLoading;
      LottieAnimationView lvSysarioLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvSysarioLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new LayoutHomeTopSysarioLoadingBinding((ConstraintLayout) rootView, flyLoading,
          lvLoadingResult, lvSysarioLoading, tvLoading);
    }
    // getResourceName turns the saved id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
