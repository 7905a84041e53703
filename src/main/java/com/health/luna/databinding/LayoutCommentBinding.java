/*
 * Wraps the comment section layout, checking nine child ids and exposing most of them as fields,
 * including a nested binding for the input row. inflate builds the tree and bind checks each id in
 * order, binding the input row as soon as it is found, so an error inside that row's own bind
 * surfaces before the remaining ids are checked. The first missing id ends bind with a
 * NullPointerException that names it; llComment and tvSeeMore are checked for presence but not
 * stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the same root view as rootView in bind, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a LayoutCommentInputBinding built from the included row, not the row view itself; the
   * row view is reached through its getRoot.
   */
  @NonNull
  public final LayoutCommentInputBinding icInput;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final BoldTextView tvCount;

  @NonNull
  public final BoldTextView tvHot;

  @NonNull
  public final BoldTextView tvNew;

  @NonNull
  public final View viewSeeLine;

  public LayoutCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutCommentInputBinding icInput,
      @NonNull LinearLayout llSeeMore, @NonNull RecyclerView rvContent,
      @NonNull BoldTextView tvCount, @NonNull BoldTextView tvHot, @NonNull BoldTextView tvNew,
      @NonNull View viewSeeLine) {
    this.rootView = rootView;
    this.container = container;
    this.icInput = icInput;
    this.llSeeMore = llSeeMore;
    this.rvContent = rvContent;
    this.tvCount = tvCount;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.viewSeeLine = viewSeeLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params to the inflated root; attaching, when requested, is the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException first.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = ViewIds.icInput;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // wrapped by the nested bind below.
      View icInput = ViewBindings.findChildViewById(rootView, id);
      if (icInput == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException, naming
      // etComment, if the included row lacks that id; that error is raised here, before llComment
      // is searched.
      LayoutCommentInputBinding binding_icInput = LayoutCommentInputBinding.bind(icInput);

      // llComment and later tvSeeMore must exist for bind to succeed, yet neither is passed to the
      // constructor.
      id = ViewIds.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = ViewIds.llSeeMore;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      BoldTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tvHot;
      BoldTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = ViewIds.tvNew;
      BoldTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = ViewIds.tvSeeMore;
      ThinTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = ViewIds.viewSeeLine;
      View viewSeeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeeLine == null) {
        break missingId;
      }

      // Arguments follow constructor order; rootView and container are the same object, cast
      // twice.
      return new LayoutCommentBinding((ConstraintLayout) rootView, container, binding_icInput,
          llSeeMore, rvContent, tvCount, tvHot, tvNew, viewSeeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
