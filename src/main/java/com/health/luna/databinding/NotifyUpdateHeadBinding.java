/*
 * Inflates or wraps the notify_update_head layout and holds its LinearLayout root, after checking
 * only that a tv_title child exists. Both inflate overloads end in bind.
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

public final class NotifyUpdateHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyUpdateHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked, is the addView call below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_update_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUpdateHeadBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_title is checked.
    LinearLayout llIcon = (LinearLayout) rootView;

    int id = R.ViewIds.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block, and the name is resolved directly
    // from id.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotifyUpdateHeadBinding((LinearLayout) rootView);
  }
}
