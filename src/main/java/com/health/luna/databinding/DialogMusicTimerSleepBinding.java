/*
 * Provides typed access to the dialog_music_timer_sleep layout, a FrameLayout root with four rows
 * wrapped as ItemDialogMusicTimerSleepBinding objects. bind looks up ll_15, ll_30, ll_60,
 * ll_cancel and lly_menu in that order and binds each row through
 * ItemDialogMusicTimerSleepBinding.bind as soon as it is found. The first id that cannot be found
 * ends the block and becomes part of a NullPointerException message. Both inflate overloads end in
 * bind.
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

public final class DialogMusicTimerSleepBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Comes from the view with id ll_15; item30, item60 and itemCancel are taken likewise from
   * ll_30, ll_60 and ll_cancel.
   */
  @NonNull
  public final ItemDialogMusicTimerSleepBinding item15;

  @NonNull
  public final ItemDialogMusicTimerSleepBinding item30;

  @NonNull
  public final ItemDialogMusicTimerSleepBinding item60;

  @NonNull
  public final ItemDialogMusicTimerSleepBinding itemCancel;

  public DialogMusicTimerSleepBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDialogMusicTimerSleepBinding item15,
      @NonNull ItemDialogMusicTimerSleepBinding item30,
      @NonNull ItemDialogMusicTimerSleepBinding item60,
      @NonNull ItemDialogMusicTimerSleepBinding itemCancel) {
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
  public static DialogMusicTimerSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTimerSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent's layout
    // parameters; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_music_timer_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTimerSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ll_15;
      View ll15 = ViewBindings.findChildViewById(rootView, id);
      if (ll15 == null) {
        break missingId;
      }
      // Binding each row right after its lookup means a failure inside the row's own bind is
      // raised before later ids in this method are checked.
      ItemDialogMusicTimerSleepBinding _ll15 = ItemDialogMusicTimerSleepBinding.bind(ll15);

      id = R.ViewIds.ll_30;
      View ll30 = ViewBindings.findChildViewById(rootView, id);
      if (ll30 == null) {
        break missingId;
      }
      ItemDialogMusicTimerSleepBinding _ll30 = ItemDialogMusicTimerSleepBinding.bind(ll30);

      id = R.ViewIds.ll_60;
      View ll60 = ViewBindings.findChildViewById(rootView, id);
      if (ll60 == null) {
        break missingId;
      }
      ItemDialogMusicTimerSleepBinding _ll60 = ItemDialogMusicTimerSleepBinding.bind(ll60);

      id = R.ViewIds.ll_cancel;
      View llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }
      ItemDialogMusicTimerSleepBinding _llCancel = ItemDialogMusicTimerSleepBinding.bind(llCancel);

      // lly_menu is required even though no field stores it, so removing it from the layout makes
      // bind throw although the four rows are present.
      id = R.ViewIds.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      return new DialogMusicTimerSleepBinding((FrameLayout) rootView, _ll15, _ll30, _ll60,
          _llCancel);
    }
    // id holds the value assigned just before the failed lookup; with only ll_cancel absent, three
    // rows bind and the message names ll_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
