/*
 * Inflates or wraps the notify_retention_normal layout and exposes its FrameLayout root. Both
 * inflate overloads produce a view tree and pass it to bind, which also accepts a tree inflated
 * elsewhere. bind requires four children to be present, casts the root, and returns a binding that
 * holds that root as both rootView and container. The first absent child is reported through a
 * NullPointerException carrying its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyRetentionNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Identical to rootView, because bind passes the same cast root twice.
   */
  @NonNull
  public final FrameLayout container;

  public NotifyRetentionNormalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRetentionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRetentionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, while parent still provides layout params. Adding the view
    // afterwards keeps root as the layout's own root for bind. A true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.notify_retention_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRetentionNormalBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id set to the missing child.
    // Reaching the return requires all four lookups to succeed.
    missingId: {
      id = R.ViewIds.iv_bg;
      // Presence check only, and the result is not kept. A null result means no view under the
      // root has this id.
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast before the last two lookups, so a root that is not a FrameLayout raises
      // ClassCastException ahead of any missing tv_btn or tv_title.
      FrameLayout container = (FrameLayout) rootView;

      id = R.ViewIds.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyRetentionNormalBinding(container, container);
    }
    // For example, with tv_title as the only absent child, id equals R.ViewIds.tv_title and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
