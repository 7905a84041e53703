/*
 * Gives typed access to the time-picking dialog's delete and save buttons, close icon and
 * DateTimePicker over a FrameLayout root. Either inflate overload inflates dialog_pick_time and
 * calls bind. bind checks six ids in order and stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;

/**
 * Binding for dialog_pick_time with a FrameLayout root. iv_bg_sysario and lly_menu must exist but
 * are not exposed.
 */
public final class DialogPickTimeBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the picker library's DateTimePicker. A view with this id of any other class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final DateTimePicker pickTime;

  /**
   * Assigns the views directly with no checks. Views built here, rather than through bind, carry
   * no guarantee that they belong to rootView.
   */
  public DialogPickTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSave, @NonNull AppCompatImageView ivClose,
      @NonNull DateTimePicker pickTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.pickTime = pickTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params, and attaching is done separately.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btn_delete, btn_save, iv_bg_sysario, iv_close, lly_menu and pick_time in that order,
   * then builds the binding from four of them plus the root.
   */
  @NonNull
  public static DialogPickTimeBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id for the error below.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the missing view. For
    // example, with btn_delete and btn_save present but iv_bg_sysario absent, the error names
    // iv_bg_sysario.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_bg_sysario;
      ImageView ivBgSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSysario == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.id.pick_time;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      return new DialogPickTimeBinding((FrameLayout) rootView, btnDelete, btnSave, ivClose,
          pickTime);
    }
    // getResourceName yields the package:id/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
