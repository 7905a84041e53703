/*
 * Binds the dialog_community_guidelines layout and exposes a ConstraintLayout root, a FrameLayout
 * bar, an agree button text, a content text and a NestedScrollView. Both inflate overloads finish
 * in bind. bind checks five children in order and builds the binding from four of them. If any
 * lookup fails, it throws with that id's resource name instead of returning a binding that is only
 * partly filled.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogCommunityGuidelinesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final BoldTextView tvAgree;

  @NonNull
  public final TextView tvSeeAllContent;

  /**
   * The NestedScrollView child is found by its view_scroll id, not by its position in the tree.
   */
  @NonNull
  public final NestedScrollView viewScroll;

  public DialogCommunityGuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBar, @NonNull BoldTextView tvAgree,
      @NonNull TextView tvSeeAllContent, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.tvAgree = tvAgree;
    this.tvSeeAllContent = tvSeeAllContent;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only provides layout parameters. The explicit addView runs
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_community_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.fl_bar;
      FrameLayout flBar = ViewBindings.findChildViewById(rootView, id);
      if (flBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_agree;
      BoldTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_see_all_content;
      TextView tvSeeAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllContent == null) {
        break missingId;
      }

      // tv_title is searched for as a BoldTextView and then dropped, but it is still required: a
      // layout without it makes bind throw.
      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new DialogCommunityGuidelinesBinding((ConstraintLayout) rootView, flBar, tvAgree,
          tvSeeAllContent, viewScroll);
    }
    // Example: if fl_bar, tv_agree and tv_see_all_content are found but tv_title is absent, id
    // holds tv_title's id, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
