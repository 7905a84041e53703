/*
 * Binds the views of the post detail layout into typed fields so callers reach each one without
 * their own lookups. Both inflate overloads build R.layout.activity_post_detail and pass the root
 * to bind. bind resolves every required id under that root in a fixed order, then either builds
 * the binding or throws naming the first id it could not find. The fields are final and set once,
 * so a binding stays tied to the tree it was built from.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;
import com.health.luna.ui.widget.ErrorView;

/**
 * 帖子详情
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind fills it by casting the view it was given, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 评论按钮
   */
  @NonNull
  public final ConstraintLayout commentLayout;

  /**
   * 拥抱按钮
   */
  @NonNull
  public final ConstraintLayout hugLayout;

  /**
   * 点赞按钮
   */
  @NonNull
  public final ConstraintLayout likeLayout;

  /**
   * 空态提示
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * 错误提示
   */
  @NonNull
  public final ErrorView errorView;

  /**
   * 评论输入
   */
  @NonNull
  public final ConstraintLayout inputActionLayout;

  /**
   * 拥抱图标
   */
  @NonNull
  public final AppCompatImageView hugIcon;

  /**
   * 点赞图标
   */
  @NonNull
  public final AppCompatImageView likeIcon;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView dataList;

  /**
   * 评论数量
   */
  @NonNull
  public final TextView commentCountText;

  /**
   * 帖子内容
   */
  @NonNull
  public final TextView contentText;

  /**
   * 拥抱数量
   */
  @NonNull
  public final TextView hugCountText;

  /**
   * 点赞数量
   */
  @NonNull
  public final TextView likeCountText;

  /**
   * Stores the given views as they are. Several parameters share a type, so a swapped argument
   * still compiles and binds the wrong view; callers must keep this exact order, as bind does.
   */
  public ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentLayout, @NonNull ConstraintLayout hugLayout,
      @NonNull ConstraintLayout likeLayout, @NonNull EmptyView emptyView,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout inputActionLayout,
      @NonNull AppCompatImageView hugIcon, @NonNull AppCompatImageView likeIcon,
      @NonNull RecyclerView dataList, @NonNull TextView commentCountText,
      @NonNull TextView contentText, @NonNull TextView hugCountText, @NonNull TextView likeCountText) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.hugLayout = hugLayout;
    this.likeLayout = likeLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.inputActionLayout = inputActionLayout;
    this.hugIcon = hugIcon;
    this.likeIcon = likeIcon;
    this.dataList = dataList;
    this.commentCountText = commentCountText;
    this.contentText = contentText;
    this.hugCountText = hugCountText;
    this.likeCountText = likeCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no layout parameters come from a parent and the
    // caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, if any, only supplies layout
    // parameters for the root; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not just one from inflate. A view found
   * under an id but of another class fails with ClassCastException at its assignment rather than
   * with the missing-view error.
   */
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the error names only the first:
      // with clHug and clLike both gone, the message cites clHug.
      id = R.id.clComment;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.clHug;
      ConstraintLayout hugLayout = ViewBindings.findChildViewById(rootView, id);
      if (hugLayout == null) {
        break missingId;
      }

      id = R.id.clLike;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // three lookups but before the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.inputAction;
      ConstraintLayout inputActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputActionLayout == null) {
        break missingId;
      }

      // The comment icon is required like the others; a layout without ivComment fails at this
      // check.
      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivHug;
      AppCompatImageView hugIcon = ViewBindings.findChildViewById(rootView, id);
      if (hugIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvHugCount;
      TextView hugCountText = ViewBindings.findChildViewById(rootView, id);
      if (hugCountText == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null as the
      // constructor's annotations require.
      return new ActivityPostDetailBinding(rootLayout, commentLayout, hugLayout,
          likeLayout, emptyView, errorView, inputActionLayout, hugIcon, likeIcon, dataList,
          commentCountText, contentText, hugCountText, likeCountText);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry
    // form; an absent tvContent yields a message ending in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
