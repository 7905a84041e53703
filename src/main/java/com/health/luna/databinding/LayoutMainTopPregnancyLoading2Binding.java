/*
 * Inflates or wraps the second pregnancy loading layout and confirms that its Lottie loading
 * animation and loading text are present. Only the ConstraintLayout root is kept on the binding.
 * Both inflate overloads end in bind, so either entry point runs the same presence check.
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

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopPregnancyLoading2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopPregnancyLoading2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopPregnancyLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopPregnancyLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_main_top_pregnancy_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopPregnancyLoading2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error code, with
    // id left on the view that was absent.
    missingId: {
      id = R.ViewIds.lvLoading;
      LottieAnimationView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The two children found above are checked only for presence and are not stored; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutMainTopPregnancyLoading2Binding((ConstraintLayout) rootView);
    }
    // If lvLoading exists but tvLoading does not, id is R.ViewIds.tvLoading here, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
