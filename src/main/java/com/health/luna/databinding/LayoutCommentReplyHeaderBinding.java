/*
 * Wraps the reply header layout, a LinearLayout root whose icCommentFirst child is an included
 * item layout. bind casts the root, finds that child and wraps it with
 * ItemCommentFirstBinding.bind, keeping the result with the root. A missing icCommentFirst id
 * makes bind throw a NullPointerException naming it; failures inside the nested bind come from
 * that class.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class LayoutCommentReplyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding for the included first comment, not the raw view.
   */
  @NonNull
  public final ItemCommentFirstBinding icCommentFirst;

  public LayoutCommentReplyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCommentFirstBinding icCommentFirst) {
    this.rootView = rootView;
    this.icCommentFirst = icCommentFirst;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.layout_comment_reply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentReplyHeaderBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type fails before the icCommentFirst lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.icCommentFirst;
      View icCommentFirst = ViewBindings.findChildViewById(rootView, id);
      if (icCommentFirst == null) {
        break missingId;
      }
      // The nested bind gets the included view as its root and does its own id checks, so a
      // failure here is reported by ItemCommentFirstBinding rather than by the label block above.
      ItemCommentFirstBinding binding_icCommentFirst = ItemCommentFirstBinding.bind(icCommentFirst);

      return new LayoutCommentReplyHeaderBinding(rootLayout, binding_icCommentFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
