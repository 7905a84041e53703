/*
 * Inflates or wraps the notify_sleep_record_head layout and exposes only its RelativeLayout root.
 * The inflate overloads create the tree and pass it to bind, which also works on a tree inflated
 * elsewhere. bind requires two children, iv_cover and tv_title, and keeps neither. A missing child
 * ends in a NullPointerException that names its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifySleepRecordHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifySleepRecordHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, while parent still supplies layout params, so root is
    // always the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.notify_sleep_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepRecordHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to that child. Both lookups must succeed to reach
    // the return.
    missingId: {
      id = R.ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both checks, so missing children are reported before a
      // root of the wrong type raises ClassCastException.
      return new NotifySleepRecordHeadBinding((RelativeLayout) rootView);
    }
    // For example, if iv_cover is present but tv_title is not, id holds R.ViewIds.tv_title and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
