/*
 * Connects the activity_video_more layout to typed fields for its root, a back image and four
 * LinearLayoutCompat rows. inflate builds the tree and passes it to bind. bind finds each of the
 * five children by id, in the order the fields are declared. Every child is required: one absent
 * id aborts the whole binding with a NullPointerException. A returned instance therefore never
 * holds a null field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityVideoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llBlock;

  @NonNull
  public final LinearLayoutCompat llBrowse;

  @NonNull
  public final LinearLayoutCompat llFollow;

  @NonNull
  public final LinearLayoutCompat llLike;

  /**
   * The constructor stores the views as given without checking them. The NonNull contract is
   * enforced only by the lookups in bind.
   */
  public ActivityVideoMoreBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llBlock,
      @NonNull LinearLayoutCompat llBrowse, @NonNull LinearLayoutCompat llFollow,
      @NonNull LinearLayoutCompat llLike) {
    this.root = root;
    this.ivBack = ivBack;
    this.llBlock = llBlock;
    this.llBrowse = llBrowse;
    this.llFollow = llFollow;
    this.llLike = llLike;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Attaching, when asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id variable is reassigned before each lookup, so after a break it holds the id that
    // failed. With both ll_browse and ll_like absent, only ll_browse is reported, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_block;
      LinearLayoutCompat llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_browse;
      LinearLayoutCompat llBrowse = ViewBindings.findChildViewById(rootView, id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayoutCompat llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, after all five children are
      // resolved.
      return new ActivityVideoMoreBinding((ConstraintLayout) rootView, ivBack, llBlock, llBrowse,
          llFollow, llLike);
    }
    // The message names the first missing view by its resource name, so it points to one entry in
    // the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
