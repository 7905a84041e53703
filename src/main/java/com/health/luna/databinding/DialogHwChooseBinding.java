/*
 * Gives typed access to the children of the dialog_hw_choose layout: two number pickers, a unit
 * wheel, title, dot and OK texts, and a close container. Both inflate overloads create the view
 * tree and pass its root to bind. bind is the only place here that resolves child ids. A binding
 * that bind returns holds non-null references for the root and the seven children it stores. If a
 * layout edit drops or renames one of these ids, inflation fails at once with a
 * NullPointerException that names the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CustomWheelView;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogHwChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final AppCompatTextView dotText;

  @NonNull
  public final BoldTextView okText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CustomWheelView unitWheel;

  /**
   * Stores the given views without looking them up or checking them; only a binding built through
   * bind is known to match the layout.
   */
  public DialogHwChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker, @NonNull AppCompatTextView dotText,
      @NonNull BoldTextView okText, @NonNull AppCompatTextView titleText,
      @NonNull CustomWheelView unitWheel) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.dotText = dotText;
    this.okText = okText;
    this.titleText = titleText;
    this.unitWheel = unitWheel;
  }

  /**
   * The root field is final, so getRoot returns the same ConstraintLayout for the whole life of
   * this binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHwChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHwChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards still lets parent supply layout
    // params for the root; attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_hw_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHwChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block reports exactly that view.
    missingId: {
      id = R.ViewIds.flClose;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      // ivClose must exist for bind to succeed, but it is not stored, so callers reach it only
      // through the view tree.
      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.np_1;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.ViewIds.np_2;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dot;
      AppCompatTextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.unit_view;
      CustomWheelView unitWheel = ViewBindings.findChildViewById(rootView, id);
      if (unitWheel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogHwChooseBinding((ConstraintLayout) rootView, closeLayout, firstPicker,
          secondPicker, dotText, okText, titleText, unitWheel);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry
    // name, so an absent tv_ok yields a message ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
