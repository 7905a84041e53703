/*
 * Binds the dialog_common_tips layout and exposes a ConstraintLayout root, three BoldTextViews and
 * two AppCompatTextViews. The inflate overloads delegate to bind. bind checks seven children,
 * including two it does not keep, and returns a binding only when every one of them is present.
 * The first missing child ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several children use BoldTextView. findChildViewById is generic, so its result is cast to the
   * declared type at the call site, and a view of another class under that id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvGet;

  @NonNull
  public final AppCompatTextView tvNot;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvCancel, @NonNull AppCompatTextView tvDesc, @NonNull BoldTextView tvGet,
      @NonNull AppCompatTextView tvNot, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvNot = tvNot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout parameters. Attaching
    // happens afterwards when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // cl_part_1 and iv_close are looked up and required but not kept. A layout that lacks either
      // one still makes bind throw, even though no field would hold it.
      id = R.ViewIds.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_get;
      BoldTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.ViewIds.tvNot;
      AppCompatTextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // seven lookups have succeeded.
      return new DialogCommonTipsBinding((ConstraintLayout) rootView, tvCancel, tvDesc, tvGet, tvNot,
          tvTitle);
    }
    // Example: if every view up to tv_get is found but tvNot is absent, id holds tvNot's id here,
    // so the message names that resource and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
