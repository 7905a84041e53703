/*
 * Wraps the notify_ugc_message_normal layout, whose root is a LinearLayout, in a ViewBinding. The
 * inflate overloads create the view tree and hand it to bind. bind fails fast if ivHeader,
 * tv_content, tvSee or tv_title is absent, and otherwise stores only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyUgcMessageNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyUgcMessageNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUgcMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUgcMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView below, after
    // parent has supplied layout params.
    View root = inflater.inflate(R.layout.notify_ugc_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both the attached and detached paths, so a missing child throws even after the
    // root was added to parent.
    return bind(root);
  }

  @NonNull
  public static NotifyUgcMessageNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvSee;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyUgcMessageNormalBinding((LinearLayout) rootView);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName turns that
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
