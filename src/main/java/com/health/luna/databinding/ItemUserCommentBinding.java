/*
 * Wraps an inflated item_user_comment layout, whose root is a ConstraintLayout, in a ViewBinding.
 * The inflate overloads create the view and hand it to bind, which looks up fourteen children in a
 * fixed order (two barriers, then layouts, images and text views) and builds the binding only if
 * every one is found. Only the root is kept, and getRoot returns it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater gets false and the add happens below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are absent: if barrierPost and
      // tvName are both missing, barrierPost is named because it is checked first.
      id = R.ViewIds.barrierComment;
      Barrier barrierComment = ViewBindings.findChildViewById(rootView, id);
      if (barrierComment == null) {
        break missingId;
      }

      id = R.ViewIds.barrierPost;
      Barrier barrierPost = ViewBindings.findChildViewById(rootView, id);
      if (barrierPost == null) {
        break missingId;
      }

      // The cast sits after the two barrier checks, so a root that is not a ConstraintLayout but
      // also lacks a barrier is reported as a missing view, not a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.ViewIds.ivCover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ivHeader;
      HeaderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.ViewIds.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.ViewIds.llPost;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.ViewIds.tvCurComment;
      ThinTextView tvCurComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurComment == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvPostContent;
      ThinTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvPostDel;
      ThinTextView tvPostDel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDel == null) {
        break missingId;
      }

      id = R.ViewIds.tvPublishTime;
      ThinTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvReplyComment;
      ThinTextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.ViewIds.tvReplyCommentDel;
      ThinTextView tvReplyCommentDel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentDel == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the found children are not stored, so callers reach them
      // only through the root.
      return new ItemUserCommentBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified name of the id left in id by the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemUserCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
