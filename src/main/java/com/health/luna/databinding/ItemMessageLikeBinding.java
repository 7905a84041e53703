/*
 * Inflates or wraps the item_message_like layout and confirms that twelve required child views
 * exist before returning a binding that holds only the root ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind. bind walks the lookups in order and reports the
 * first absent view by resource name in a NullPointerException. The checks match the comment row's
 * list except that there is no tvToReply lookup, so a like row passes without that view.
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

public final class ItemMessageLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMessageLikeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. Whether it
    // joins parent is then decided only by attachToParent.
    View root = inflater.inflate(R.layout.item_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so the code after the block can name the view
    // whose lookup broke out. If llPost is missing, for example, id holds R.ViewIds.llPost there.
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

      // The found children are dropped and only the root is stored. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMessageLikeBinding((ConstraintLayout) rootView);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
