/*
 * Binds the dialog_ugc_comment_reply layout to typed fields. The layout has a ConstraintLayout
 * root with an included comment input, a RecyclerView and a divider view. inflate builds the tree
 * and calls bind. bind checks four ids in order and throws a NullPointerException naming the first
 * missing one. The icInput view is wrapped in its own LayoutCommentInputBinding, built by that
 * class's bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/** @noinspection NullableProblems*/
public final class DialogUgcCommentReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. It is built from the view found under icInput and gives
   * typed access to the views inside that include.
   */
  @NonNull
  public final LayoutCommentInputBinding icInput;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final View viewLine;

  public DialogUgcCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommentInputBinding icInput, @NonNull RecyclerView rvComment,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.icInput = icInput;
    this.rvComment = rvComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching is handled by the flag.
    View root = inflater.inflate(R.layout.dialog_ugc_comment_reply, parent, false);
    // parent must be non-null when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcCommentReplyBinding bind(@NonNull View rootView) {
    // Always set to the id of the current lookup, so the exception can name it.
    int id;
    missingId: {
      id = R.id.icInput;
      View icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }
      // Runs right after the include is found. Any exception from the nested bind propagates
      // before the remaining ids here are checked.
      LayoutCommentInputBinding binding_icInput = LayoutCommentInputBinding.bind(icInput);

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // tvTitle must be present or bind throws, but it is only checked and not stored.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a missing view is
      // reported ahead of a wrong root type.
      return new DialogUgcCommentReplyBinding((ConstraintLayout) rootView, binding_icInput, rvComment,
          viewLine);
    }
    // Turns the failing id into its resource name for the message, for example the name of
    // viewLine if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
