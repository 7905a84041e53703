/*
 * Wraps the notify_update_small layout in a ViewBinding whose root is a LinearLayout. bind accepts
 * a tree only if it contains tv_title.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyUpdateSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyUpdateSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUpdateSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUpdateSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent serves only for layout params. Attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.notify_update_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUpdateSmallBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type throws ClassCastException rather than the missing-view
    // exception.
    LinearLayout llIcon = (LinearLayout) rootView;

    int id = R.ViewIds.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // Reached when tv_title is absent. The thrown NullPointerException names it via
    // getResourceName.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root was already cast above, so this second cast cannot fail.
    return new NotifyUpdateSmallBinding((LinearLayout) rootView);
  }
}
