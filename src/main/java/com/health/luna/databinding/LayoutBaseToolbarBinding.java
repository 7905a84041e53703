/*
 * Holds direct references to the views of the base toolbar layout so callers skip repeated id
 * lookups. Either inflate overload creates the layout and passes the new root to bind. bind looks
 * up six required children by id and either builds the binding or throws an exception naming the
 * first one missing. Instances keep no state beyond these final view references, all set once in
 * the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivRightMenu;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one was found
   * under the same root.
   */
  public LayoutBaseToolbarBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivRightMenu, @NonNull AppCompatImageView ivToolbarBack,
      @NonNull LinearLayout llBg, @NonNull TextView tvRightMenu, @NonNull TextView tvToolbarTitle) {
    this.root = root;
    this.flContent = flContent;
    this.ivRightMenu = ivRightMenu;
    this.ivToolbarBack = ivToolbarBack;
    this.llBg = llBg;
    this.tvRightMenu = tvRightMenu;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayout, the same view given to bind, which callers attach to a
    // window or parent.
    return root;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_right_menu;
      AppCompatImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutBaseToolbarBinding((LinearLayout) rootView, flContent, ivRightMenu,
          ivToolbarBack, llBg, tvRightMenu, tvToolbarTitle);
    }
    // getResourceName gives the full "package:id/name" form, for example ending in
    // "id/iv_toolbar_back" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
