/*
 * Binds the dialog_perm_open_operation layout to typed fields, so callers get its views without
 * looking them up by id. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up 21 required ids under the root, in a fixed order. It then keeps ten of those views plus
 * the ConstraintLayout root in final fields. A layout missing any of the 21 ids makes bind throw a
 * NullPointerException. A root or child of the wrong view class makes it throw a
 * ClassCastException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogPermOpenOperationBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns. bind casts the passed view to
   * ConstraintLayout, so a layout whose root has another type cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAllow2;

  @NonNull
  public final AppCompatImageView ivAllowBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHand1;

  @NonNull
  public final AppCompatImageView ivHand2;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNoticeAllow2;

  @NonNull
  public final AppCompatTextView tvNoticeDesc;

  /**
   * Stores the views exactly as given, with no lookup or null check. Only bind guarantees that
   * each one was found under the root.
   */
  public DialogPermOpenOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAllow2, @NonNull AppCompatImageView ivAllowBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHand1,
      @NonNull AppCompatImageView ivHand2, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout shimmerOpen, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvNoticeAllow2, @NonNull AppCompatTextView tvNoticeDesc) {
    this.rootView = rootView;
    this.ivAllow2 = ivAllow2;
    this.ivAllowBg = ivAllowBg;
    this.ivClose = ivClose;
    this.ivHand1 = ivHand1;
    this.ivHand2 = ivHand2;
    this.ivIcon = ivIcon;
    this.shimmerOpen = shimmerOpen;
    this.tvDesc = tvDesc;
    this.tvNoticeAllow2 = tvNoticeAllow2;
    this.tvNoticeDesc = tvNoticeDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogPermOpenOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermOpenOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // the actual add happens just below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_perm_open_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gets its result by resolving every required id under rootView and handing the subset it keeps
   * to the constructor. Lookups run in the order written, so the error always names the earliest
   * absent id in that order.
   */
  @NonNull
  public static DialogPermOpenOperationBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id for the error below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the failing one. For
    // example, if cl_content and cl_middle exist but ivAllow does not, id is R.id.ivAllow when
    // control reaches the throw.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById returns whatever view carries the id. If that view is not the declared
      // class, the assignment fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      // ivAllow, like cl_content, cl_middle, iv_allow_bg2, ivEmoji, iv_launch, tvMethod1,
      // tvMethod2, tv_notice_allow, tv_open and tvPermissions, is looked up only to require it.
      // None of these reach the constructor, yet removing any of them from the layout still makes
      // bind throw.
      id = R.id.ivAllow;
      AppCompatImageView ivAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllow == null) {
        break missingId;
      }

      id = R.id.ivAllow2;
      AppCompatImageView ivAllow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAllow2 == null) {
        break missingId;
      }

      id = R.id.iv_allow_bg;
      AppCompatImageView ivAllowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowBg == null) {
        break missingId;
      }

      id = R.id.iv_allow_bg2;
      AppCompatImageView ivAllowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowBg2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivHand1;
      AppCompatImageView ivHand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHand1 == null) {
        break missingId;
      }

      id = R.id.ivHand2;
      AppCompatImageView ivHand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHand2 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      AppCompatImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMethod1;
      TextView tvMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod1 == null) {
        break missingId;
      }

      id = R.id.tvMethod2;
      TextView tvMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod2 == null) {
        break missingId;
      }

      id = R.id.tv_notice_allow;
      AppCompatTextView tvNoticeAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAllow == null) {
        break missingId;
      }

      id = R.id.tv_notice_allow2;
      AppCompatTextView tvNoticeAllow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAllow2 == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      AppCompatTextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPermissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A complete layout with a
      // non-ConstraintLayout root therefore fails here with ClassCastException.
      return new DialogPermOpenOperationBinding((ConstraintLayout) rootView, ivAllow2, ivAllowBg,
          ivClose, ivHand1, ivHand2, ivIcon, shimmerOpen, tvDesc, tvNoticeAllow2, tvNoticeDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing tv_desc,
    // for example, produces a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
