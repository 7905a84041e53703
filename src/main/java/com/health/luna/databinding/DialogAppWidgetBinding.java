/*
 * Binds the dialog_app_widget layout, whose root is a FrameLayout, to typed fields for a cover
 * image, a close image and a save text view. bind casts the root first, then resolves four child
 * ids in order. It throws naming the first one not found, and otherwise returns a binding whose
 * contentFrame and rootView hold the same object.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogAppWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvSave;

  public DialogAppWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivClose,
      @NonNull BoldTextView tvSave) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivCover = ivCover;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so inflation never adds the root to parent on its own.
    View root = inflater.inflate(R.layout.dialog_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // contentFrame is the root itself, so both fields point at one FrameLayout; because this
      // cast runs before any lookup, a wrong root type throws ClassCastException before any
      // missing id is checked.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The title is checked for presence only; its absence still stops binding.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Two FrameLayout arguments here are the same object, one as the ViewBinding root and one as
      // contentFrame.
      return new DialogAppWidgetBinding((FrameLayout) rootView, contentFrame, ivCover, ivClose,
          tvSave);
    }
    // id holds the failing lookup's id, giving the message a resource name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
