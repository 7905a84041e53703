/*
 * Wraps the media preview screen's view tree. inflate builds it from
 * R.layout.ps_custom_fragment_preview and hands the root to bind, which requires eight child IDs
 * to be present before it builds the binding. Only the ConstraintLayout root and the select click
 * area become fields; other children are reached through the root. The first missing child stops
 * binding with a NullPointerException naming its ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.pictureselector.CustomCompleteSelectView;
import com.health.luna.ui.widget.pictureselector.CustomPreviewBottomNavBar;
import com.health.luna.ui.widget.pictureselector.CustomPreviewTitleBar;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * View binding for the {@code ps_custom_fragment_preview} layout.
 */
public final class PsCustomFragmentPreviewBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ConstraintLayout, so a layout whose root has another
   * type fails with a ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View selectClickArea;

  public PsCustomFragmentPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull View selectClickArea) {
    this.root = root;
    this.selectClickArea = selectClickArea;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached; the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved for that container, but
    // attachment is always refused here and done by the addView below only when asked; a true flag
    // with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.ps_custom_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomFragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and any miss jumps past the return to the
    // throw. The reported ID is therefore the first missing one in this order: if bottom_nar_bar
    // is found and magical is not, id still holds R.id.magical when the block exits.
    missingId: {
      id = R.id.bottom_nar_bar;
      CustomPreviewBottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.magical;
      MagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CustomCompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView psTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelected == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView psTvSelectedWord = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelectedWord == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomPreviewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new PsCustomFragmentPreviewBinding((ConstraintLayout) rootView, selectClickArea);
    }
    // getResourceName gives the full package:type/entry name, so the message is readable rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
