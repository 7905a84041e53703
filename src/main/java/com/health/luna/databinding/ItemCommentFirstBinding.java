/*
 * Wraps the inflated item_comment_first layout and exposes its child views as final fields. Both
 * inflate overloads end in bind, and bind can also be called on a view that was already inflated.
 * bind looks up each child by id in a fixed order and passes the results to the constructor, which
 * only stores them. getRoot returns the root so callers that only know the ViewBinding interface
 * can attach or reuse the view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemCommentFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not the clTop child that bind looks up, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HeaderImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ThinTextView tvComment;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final ThinTextView tvLike;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ThinTextView tvPregnant;

  @NonNull
  public final ThinTextView tvTime;

  /**
   * Stores each view as given without checking it; bind is the path that ensures every argument
   * was actually found.
   */
  public ItemCommentFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull HeaderImageView ivHeader,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout llLike, @NonNull ThinTextView tvComment,
      @NonNull ThinTextView tvContent, @NonNull ThinTextView tvLike, @NonNull BoldTextView tvName,
      @NonNull ThinTextView tvPregnant, @NonNull ThinTextView tvTime) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.llLike = llLike;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPregnant = tvPregnant;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the view is returned
   * detached.
   */
  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps a single path into bind. A non-null
    // parent still lets the inflater build matching layout params, and attachToParent true needs a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_comment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFirstBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched
    // for, so the code after the block can name that view; reaching the return skips the throw
    // entirely.
    missingId: {
      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException before any child is looked up.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      // clTop, ivComment and llComment are only checked for presence; the binding does not store
      // them.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      HeaderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ThinTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      ThinTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPregnant;
      ThinTextView tvPregnant = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnant == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // For example, if only tvTime is absent, every earlier check passes, id is left at
      // R.id.tvTime, and the exception names that entry.
      return new ItemCommentFirstBinding(topLayout, topLayout, ivHeader, ivLike,
          ivMore, llLike, tvComment, tvContent, tvLike, tvName, tvPregnant, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
