/*
 * Wraps the notify_pregnancy_check_head layout, whose LinearLayout root must contain text views
 * tv_ok, tv_title and tv_type; no image view is required. inflate creates and optionally attaches
 * the views. bind checks the three children in order, returning a binding that holds the root
 * alone or throwing for the first one missing.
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

public final class NotifyPregnancyCheckHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyPregnancyCheckHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPregnancyCheckHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPregnancyCheckHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_pregnancy_check_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPregnancyCheckHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup here, so a non-LinearLayout root throws
      // ClassCastException even if all three text views exist.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new NotifyPregnancyCheckHeadBinding(llRoot);
    }
    // id is set whenever control reaches here, since the only exit from the block besides return
    // is a break that follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
