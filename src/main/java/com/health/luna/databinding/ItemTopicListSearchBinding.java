/*
 * Binds the topic-list search item, whose root must be a ConstraintLayout. It requires a bottom
 * FrameLayout placeholder, a tag icon image, a create-hint text, a tag name text and a top
 * placeholder view. inflate creates the layout and defers to bind. bind checks the five children
 * in order, then builds a binding that exposes the two placeholders alongside the root. The icon
 * and text children are checked for presence but not stored, so they are reached through the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemTopicListSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Set in bind from the fl_bottom_placeholder lookup, and never null once the binding exists.
   */
  @NonNull
  public final FrameLayout flBottomPlaceholder;

  /**
   * Set in bind from the view_top_placeholder lookup. Any View subclass satisfies it.
   */
  @NonNull
  public final View viewTopPlaceholder;

  public ItemTopicListSearchBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flBottomPlaceholder, @NonNull View viewTopPlaceholder) {
    this.root = root;
    this.flBottomPlaceholder = flBottomPlaceholder;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives layout params without attaching. Attaching
    // happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      // The cast runs before any child lookup. A root of the wrong type throws ClassCastException
      // even when children are also missing, so that error hides any missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.fl_bottom_placeholder;
      FrameLayout flBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ShapeableImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_hint;
      BoldTextView tvCreateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateHint == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The top placeholder is checked last. A layout missing only this view passes the first four
      // checks and then reports view_top_placeholder.
      id = R.id.view_top_placeholder;
      View viewTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      return new ItemTopicListSearchBinding(rootView1, flBottomPlaceholder,
          viewTopPlaceholder);
    }
    // The message names the first absent id in lookup order. For example, missing both
    // tv_create_hint and tv_tag_name reports tv_create_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
