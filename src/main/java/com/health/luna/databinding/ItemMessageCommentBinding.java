/*
 * Inflates or wraps the item_message_comment layout and checks that the thirteen child views it
 * relies on are present before returning a binding. Both inflate overloads end in bind, which
 * looks each child up in a fixed order and stops at the first one that is missing. Only the root
 * ConstraintLayout is kept. The children are looked up just to prove they exist, so callers that
 * need one must find it again through getRoot(). A missing child ends in a NullPointerException
 * that names its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Implementing ViewBinding lets generic adapter or holder code reach this row through getRoot()
 * without knowing the concrete type.
 */
public final class ItemMessageCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMessageCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root takes its layout
    // params from parent but is not added yet. It is added by addView only when attachToParent is
    // true, which means a null parent fits only the false case.
    View root = inflater.inflate(R.layout.item_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding exactly the id that
    // failed. For example, if ivHeader is absent, the barrierComment, clTop and ivCover lookups
    // pass and id ends as R.ViewIds.ivHeader.
    missingId: {
      id = R.ViewIds.barrierComment;
      Barrier barrierComment = ViewBindings.findChildViewById(rootView, id);
      if (barrierComment == null) {
        break missingId;
      }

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

      id = R.ViewIds.tvToReply;
      ThinTextView tvToReply = ViewBindings.findChildViewById(rootView, id);
      if (tvToReply == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMessageCommentBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
