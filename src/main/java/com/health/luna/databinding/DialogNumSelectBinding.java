/*
 * Binds the dialog_num_select layout, a ConstraintLayout root holding a close image, a
 * NumberPicker and two BoldTextViews under tv_ok and tv_title. bind casts the root first, then
 * checks six ids in order. It returns a binding of four child views, or throws a
 * NullPointerException naming the first missing id. The inflate overloads create the tree and
 * delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogNumSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Filled from the view whose id is pick, so searching the layout for numberPicker finds nothing.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogNumSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPicker numberPicker,
      @NonNull BoldTextView tvOk, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.numberPicker = numberPicker;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only provides layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumSelectBinding bind(@NonNull View rootView) {
    // Because the cast comes before any lookup, a root that is not a ConstraintLayout throws
    // ClassCastException even if every id is present, and no missing-id check runs.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // day_sysario and iv_bg are required for bind to succeed but are not kept in the result.
      id = R.ViewIds.day_sysario;
      TextView daySysario = ViewBindings.findChildViewById(rootView, id);
      if (daySysario == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.pick;
      NumberPicker pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the already-cast root, so getRoot returns the same object that
      // was passed to bind.
      return new DialogNumSelectBinding(root, ivClose, pick, tvOk, tvTitle);
    }
    // id holds whichever lookup failed; with only tv_ok absent, the first four checks pass and the
    // message names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
