/*
 * Binds the item_comment layout, which has a ConstraintLayout root. The root must contain a reply
 * row, a reply-all row, a reply RecyclerView and a reply-all text. inflate creates the tree and
 * calls bind. bind casts the root, then checks the four children in that order. It returns a
 * binding over the root, or throws naming the first child that is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The cast precedes the lookups, so a non-ConstraintLayout root fails before any child is
    // checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // id holds the first required child view that is missing.
    int id;
    // A break exits with id on the failed lookup. For example, if rvReply is absent, id is
    // R.id.rvReply and tvReplyAll is never searched.
    missingId: {
      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.llReplyAll;
      LinearLayout llReplyAll = ViewBindings.findChildViewById(rootView, id);
      if (llReplyAll == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyAll;
      ThinTextView tvReplyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAll == null) {
        break missingId;
      }

      // All four children exist at this point, but the binding stores only the root layout.
      return new ItemCommentBinding(layout);
    }
    // The resource name of the missing id goes into the exception message so the absent view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
