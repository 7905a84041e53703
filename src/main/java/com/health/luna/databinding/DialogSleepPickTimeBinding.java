/*
 * Binds the dialog_sleep_pick_time layout, exposing its FrameLayout root, a Button, a close image,
 * a LinearLayout, a DateTimePicker and a SwitchCompat as final fields. Both inflate overloads
 * inflate the layout unattached, add it to a parent only when asked, and delegate to bind. bind
 * also works on a view tree inflated elsewhere. It checks six ids in order and builds the binding
 * only if all of them resolve; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;

/**
 * Fields are assigned once in the constructor and never change. If the layout is inflated again, a
 * new binding must be made.
 */
public final class DialogSleepPickTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * pickTime is typed as the library's DateTimePicker, so the pick_time view in the layout must be
   * that class. A different class makes bind fail with ClassCastException on assignment.
   */
  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final SwitchCompat switchView;

  public DialogSleepPickTimeBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llSwitch,
      @NonNull DateTimePicker pickTime, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.llSwitch = llSwitch;
    this.pickTime = pickTime;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for LayoutParams. attachToRoot false keeps the
    // return value as the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_sleep_pick_time, parent, false);
    // attachToParent true with a null parent fails at addView. Callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPickTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // lly_menu is required just like the views the binding keeps. Without it, bind throws even
      // though the constructor does not receive it.
      id = R.ViewIds.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.ViewIds.pick_time;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups have succeeded. A wrong root type is
      // therefore reported only when no id is missing.
      return new DialogSleepPickTimeBinding((FrameLayout) rootView, btnContinue, ivClose, llSwitch,
          pickTime, switchView);
    }
    // id still holds the lookup that returned null. For example, if switch_view is the only
    // missing view, the message names switch_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
