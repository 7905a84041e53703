/*
 * Ties the views of the dialog_record_event layout to typed fields under a FrameLayout root: a
 * save button, a list, a close image, a title and a date-time picker. The inflate methods build
 * the tree and pass it to bind, which looks up seven children by ID and keeps five. It either
 * returns the binding or throws naming the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogRecordEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final DateTimePicker pickTime;

  /**
   * Parameter order differs from field order because bind passes the views in lookup order. If the
   * signature is reordered, the call at the end of bind must be reordered to match.
   */
  public DialogRecordEventBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull AppCompatImageView ivClose, @NonNull DateTimePicker pickTime,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvData = rvData;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.pickTime = pickTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with a NullPointerException. When
    // attachToParent is false, the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_record_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordEventBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the ID searched last, which is the
    // one that was not found.
    missingId: {
      id = R.ViewIds.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // iv_bg_sysario and lly_menu are required but not kept as fields. Removing either from the
      // layout makes bind throw.
      id = R.ViewIds.iv_bg_sysario;
      ImageView ivBgSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSysario == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.lly_menu;
      ConstraintLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.ViewIds.pickTime;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogRecordEventBinding((FrameLayout) rootView, btnSave, ivClose, pickTime,
          rvData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
