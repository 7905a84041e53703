/*
 * Exposes the loading layout layout_home_top_sysario_loading2 as four typed child views plus its
 * ConstraintLayout root. inflate creates the tree, using the parent only for layout params,
 * optionally attaches it, and then hands it to bind. bind resolves each id in order, stops at the
 * first one that is absent and throws with its resource name. When all four resolve, it wraps them
 * in a new instance.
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
 * Binding for layout_home_top_sysario_loading2. Unlike the loading binding, it keeps both Lottie
 * views, so callers can reach the loading and result animations directly.
 */
public final class LayoutHomeTopSysarioLoading2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyLoading;

  @NonNull
  public final LottieAnimationView lvLoadingResult;

  @NonNull
  public final LottieAnimationView lvSysarioLoading;

  @NonNull
  public final TextView tvLoading;

  /**
   * Every argument is stored as given, and unlike bind this constructor performs no null check.
   */
  public LayoutHomeTopSysarioLoading2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyLoading, @NonNull LottieAnimationView lvLoadingResult,
      @NonNull LottieAnimationView lvSysarioLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.flyLoading = flyLoading;
    this.lvLoadingResult = lvLoadingResult;
    this.lvSysarioLoading = lvSysarioLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopSysarioLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopSysarioLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_home_top_sysario_loading2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopSysarioLoading2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports exactly the view that was not
    // found. Example: with flyLoading present but lvLoadingResult absent, the message names
    // lvLoadingResult even if later views are also absent.
    missingId: {
      id = R.id.flyLoading;
      FrameLayout flyLoading = ViewBindings.findChildViewById(rootView, id);
      if (flyLoading == null) {
        break missingId;
      }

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

      // If the root is not a ConstraintLayout, the root cast fails with ClassCastException rather
      // than the missing-view error.
      return new LayoutHomeTopSysarioLoading2Binding((ConstraintLayout) rootView, flyLoading,
          lvLoadingResult, lvSysarioLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
