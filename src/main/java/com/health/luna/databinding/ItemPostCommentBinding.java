/*
 * Binds the item_post_comment layout, whose root is a CommentView; bind casts the given view and
 * wraps it, checking no child views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.posts.widget.CommentView;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  public final CommentView rootView;

  public ItemPostCommentBinding(@NonNull CommentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the CommentView rather than the parent,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; otherwise the cast on the next line throws
    // ClassCastException for any view that is not a CommentView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommentView view = (CommentView) rootView;
    return new ItemPostCommentBinding(view);
  }
}
