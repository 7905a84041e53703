/*
 * Binds the views of the activity_article_detail layout. bind casts the root to ConstraintLayout
 * before any lookup. It then finds the included ic_draw_p_view and wraps it in
 * ItemArticleDetailPBinding, followed by the back and collect icons, the content list, the title
 * and the error view. All six children are required, and only a complete set reaches the
 * constructor. The first missing one stops the block and is reported by name in a
 * NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.ErrorView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding produced for the included ic_draw_p_view, not the included View.
   */
  @NonNull
  public final ItemArticleDetailPBinding drawPView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Bound from tv_title; errorView comes from view_error and contentList from rv_content.
   */
  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ErrorView errorView;

  public ActivityArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemArticleDetailPBinding drawPView, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView collectIcon, @NonNull RecyclerView contentList,
      @NonNull BoldTextView titleText, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.drawPView = drawPView;
    this.backIcon = backIcon;
    this.collectIcon = collectIcon;
    this.contentList = contentList;
    this.titleText = titleText;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment is done below, so the layout's own root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type throws ClassCastException before any child
    // is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Leaves the block at the first required child that is missing, with its id in id.
    int id;
    missingId: {
      id = R.id.ic_draw_p_view;
      View icDrawPView = ViewBindings.findChildViewById(rootView, id);
      if (icDrawPView == null) {
        break missingId;
      }
      // The include is bound right after it is found and before the icons are looked up. Its
      // binding is therefore built even if a later id is missing and bind then throws.
      ItemArticleDetailPBinding binding_drawPView = ItemArticleDetailPBinding.bind(icDrawPView);

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_error;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding(rootLayout, binding_drawPView,
          backIcon, collectIcon, contentList, titleText, errorView);
    }
    // id holds the first missing id in this order. The message is the fixed prefix followed by
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
