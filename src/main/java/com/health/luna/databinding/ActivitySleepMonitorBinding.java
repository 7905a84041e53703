/*
 * Binds the sleep monitor screen, a FrameLayout root holding a background image and three ViewStub
 * placeholders for the analyzing, loading and quit states. bind requires all four children but
 * keeps only the stubs, which callers inflate later to show a state.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivitySleepMonitorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ViewStub takes no layout space until inflated; inflating it replaces the stub in the
   * hierarchy, so this reference stays on the stub rather than the inflated content, and each stub
   * can be inflated only once.
   */
  @NonNull
  public final ViewStub analyzingStub;

  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ViewStub quitStub;

  public ActivitySleepMonitorBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub analyzingStub, @NonNull ViewStub loadingStub, @NonNull ViewStub quitStub) {
    this.rootView = rootView;
    this.analyzingStub = analyzingStub;
    this.loadingStub = loadingStub;
    this.quitStub = quitStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_sleep_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background image must exist even though no field keeps it, so a layout lacking iv_bg
      // makes bind throw.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.vs_sleep_analyzing;
      ViewStub analyzingStub = ViewBindings.findChildViewById(rootView, id);
      if (analyzingStub == null) {
        break missingId;
      }

      id = R.id.vs_sleep_loading;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.vs_sleep_quit;
      ViewStub quitStub = ViewBindings.findChildViewById(rootView, id);
      if (quitStub == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySleepMonitorBinding((FrameLayout) rootView, analyzingStub, loadingStub,
          quitStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
