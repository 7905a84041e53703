/*
 * Binds the dialog_music_timer layout: a FrameLayout root with four option rows under ids ll_15,
 * ll_30, ll_60 and ll_cancel, plus a LinearLayout under lly_menu. bind checks these ids in that
 * order and wraps each row in its own ItemDialogMusicTimerBinding through that class's bind. It
 * stops at the first id it cannot find by throwing a NullPointerException with that id's resource
 * name. The inflate overloads only create the view tree and pass its root to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Built from the row with id ll_15; item30, item60 and itemCancel come in the same way from
   * ll_30, ll_60 and ll_cancel, so field names and ids differ.
   */
  @NonNull
  public final ItemDialogMusicTimerBinding item15;

  @NonNull
  public final ItemDialogMusicTimerBinding item30;

  @NonNull
  public final ItemDialogMusicTimerBinding item60;

  @NonNull
  public final ItemDialogMusicTimerBinding itemCancel;

  public DialogMusicTimerBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDialogMusicTimerBinding item15, @NonNull ItemDialogMusicTimerBinding item30,
      @NonNull ItemDialogMusicTimerBinding item60,
      @NonNull ItemDialogMusicTimerBinding itemCancel) {
    this.rootView = rootView;
    this.item15 = item15;
    this.item30 = item30;
    this.item60 = item60;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ll_15;
      View ll15 = ViewBindings.findChildViewById(rootView, id);
      if (ll15 == null) {
        break missingId;
      }
      // Each row binding is created before the next id is checked, so an exception thrown by
      // ItemDialogMusicTimerBinding.bind surfaces ahead of any later missing id.
      ItemDialogMusicTimerBinding _ll15 = ItemDialogMusicTimerBinding.bind(ll15);

      id = R.ViewIds.ll_30;
      View ll30 = ViewBindings.findChildViewById(rootView, id);
      if (ll30 == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding _ll30 = ItemDialogMusicTimerBinding.bind(ll30);

      id = R.ViewIds.ll_60;
      View ll60 = ViewBindings.findChildViewById(rootView, id);
      if (ll60 == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding _ll60 = ItemDialogMusicTimerBinding.bind(ll60);

      id = R.ViewIds.ll_cancel;
      View llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding _llCancel = ItemDialogMusicTimerBinding.bind(llCancel);

      // lly_menu must exist for bind to succeed, though the binding keeps no field for it; a
      // layout without it throws instead of returning the four rows.
      id = R.ViewIds.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      return new DialogMusicTimerBinding((FrameLayout) rootView, _ll15, _ll30, _ll60, _llCancel);
    }
    // For example, a layout lacking only ll_60 passes the first two checks, leaves id at ll_60's
    // value and produces a message ending in id/ll_60.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
