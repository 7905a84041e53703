/*
 * Binds the date-event dialog layout to typed fields for its icons, empty-state layout, event list
 * and text views. inflate creates the tree from dialog_date_event and hands it to bind. bind
 * checks twelve child ids in a fixed order and builds the binding from ten of the views, counting
 * the root among them. The first id found missing stops the checks and is named in a
 * NullPointerException. getRoot returns the ConstraintLayout root, and the eventList field is the
 * RecyclerView for whatever adapter the caller sets.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogDateEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout noEventLayout;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final TextView addText;

  @NonNull
  public final BoldTextView durationText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ThinTextView untilText;

  public DialogDateEventBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayout noEventLayout, @NonNull RecyclerView eventList,
      @NonNull TextView addText, @NonNull BoldTextView durationText, @NonNull TextView hintText,
      @NonNull BoldTextView titleText, @NonNull ThinTextView untilText) {
    this.root = root;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.noEventLayout = noEventLayout;
    this.eventList = eventList;
    this.addText = addText;
    this.durationText = durationText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.untilText = untilText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the new root rather than the parent. attachToParent true
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateEventBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // cl_part_1 is checked before the root is cast. If it is missing, the result is a
      // NullPointerException naming it, even when the root is not a ConstraintLayout.
      id = R.ViewIds.cl_part_1;
      ConstraintLayout clPart1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // The cast is only reached once cl_part_1 is found. From here a root of another type throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The group_event id must resolve to a Barrier; a view of another class under this id fails
      // the cast with ClassCastException rather than the missing-view exception.
      id = R.ViewIds.group_event;
      Barrier groupEvent = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (groupEvent == null) {
        break missingId;
      }

      id = R.ViewIds.iv_add;
      AppCompatImageView addIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // ll_content must be present for bind to succeed, although no field holds it.
      id = R.ViewIds.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_no_event;
      // Kept as a field so callers can reach the empty-state layout alongside eventList.
      LinearLayout noEventLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noEventLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rv_event;
      RecyclerView eventList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, and must be written exactly this way to match
      // the generated R entry.
      id = R.ViewIds.tvAdd;
      TextView addText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dur;
      BoldTextView durationText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView titleText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_until;
      ThinTextView untilText = (ThinTextView) ViewBindings.findChildViewById(rootView, id);
      if (untilText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order. Swapping two views
      // of the same type here would compile but bind the wrong views.
      return new DialogDateEventBinding(root, addIcon, closeIcon, noEventLayout, eventList, addText,
          durationText, hintText, titleText, untilText);
    }
    // The message carries the full resource name of the id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
