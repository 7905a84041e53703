/*
 * Binds the dialog_alarm_sound_select layout, a ConstraintLayout root, to typed fields for a close
 * icon, a content container, a sound switch, a RecyclerView and a CardView. inflate creates the
 * tree detached and passes the root to bind. bind looks up seven child ids in order and builds the
 * binding from five of them; the current-value and title text views are only checked for presence.
 * The first id that fails lookup is named in a thrown NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogAlarmSoundSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final CardView viewSave;

  public DialogAlarmSoundSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull SwitchCompat switchSound, @NonNull RecyclerView viewRecycler,
      @NonNull CardView viewSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.switchSound = switchSound;
    this.viewRecycler = viewRecycler;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching; attaching is done below only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alarm_sound_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Ids here use underscore names such as iv_close, while the fields use camel case; the mapping
    // is only by this code.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      // tv_current must exist for binding to succeed, yet the binding exposes no field for it.
      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The same presence-only rule applies to the title: absent means failure, present means
      // discarded.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The save view is a CardView; if the view found under this id is of another type, the
      // generic lookup's assignment throws ClassCastException.
      id = R.id.view_save;
      CardView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a missing child is always reported before a
      // wrong root type.
      return new DialogAlarmSoundSelectBinding((ConstraintLayout) rootView, ivClose, llContent,
          switchSound, viewRecycler, viewSave);
    }
    // Example: with switch_sound absent, the three later lookups never run and the message names
    // switch_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
