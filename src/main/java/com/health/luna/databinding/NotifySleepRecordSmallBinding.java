/*
 * Inflates or wraps the notify_sleep_record_small layout and exposes only its RelativeLayout root.
 * The inflate overloads build the tree and pass it to bind, which can also be called on an
 * existing tree. bind requires iv_bg, iv_cover and tv_title, keeps none of them, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class NotifySleepRecordSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifySleepRecordSmallBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepRecordSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepRecordSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, while parent still provides layout params, so root stays the
    // layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.notify_sleep_record_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepRecordSmallBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id naming that child. All three must be found to reach
    // the return.
    missingId: {
      id = R.ViewIds.iv_bg;
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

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

      // The cast comes after every check, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      return new NotifySleepRecordSmallBinding((RelativeLayout) rootView);
    }
    // For example, if only iv_cover is absent, id holds R.ViewIds.iv_cover and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
