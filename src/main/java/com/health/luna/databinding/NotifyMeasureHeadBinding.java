/*
 * Binds the notify_measure_head layout, whose root is a LinearLayout, as a ViewBinding. bind casts
 * the root first, then requires a single tv_title child and throws naming it if it is absent. The
 * binding keeps only the root, which getRoot returns.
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

public final class NotifyMeasureHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeasureHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NotifyMeasureHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeasureHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach false. addView below attaches on
    // request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_measure_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeasureHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike a lookup-first order, the cast runs before any check. A root that is not a
      // LinearLayout throws ClassCastException even when tv_title exists.
      LinearLayout rootElement = (LinearLayout) rootView;

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyMeasureHeadBinding(rootElement);
    }
    // tv_title is the only id ever assigned, so any failure here names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
