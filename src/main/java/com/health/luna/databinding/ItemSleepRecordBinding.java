/*
 * Wraps the sleep record item layout in a binding around its ConstraintLayout root. Either inflate
 * overload inflates the layout and forwards the root to bind, which can also be called directly.
 * bind checks ten children in order: content container, collect, delete, export, play, share,
 * upload, the voice play button, and the record and total time text. It throws on the first one
 * absent and otherwise keeps only the root.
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
import com.health.luna.ui.widget.PlayVoiceButton;

/**
 * Its only state is the root view; the children bind finds are not retained.
 */
public final class ItemSleepRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller handles layout params and attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attaching false still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_sleep_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true. Adding before bind means a
      // failed bind still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The break target for every failed lookup. For example, if ivShare is missing, id is left at
    // R.ViewIds.ivShare, the five earlier checks have passed, and ivUpload onward is skipped.
    missingId: {
      id = R.ViewIds.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.ViewIds.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.ViewIds.ivExport;
      AppCompatImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlay;
      // Only ivPlay is typed as ImageView; the other icons are AppCompatImageView.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.ViewIds.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.ViewIds.playVoice;
      // Requires the PlayVoiceButton widget type at this ID.
      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemSleepRecordBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name such as package:id/tvTotalTime when that is the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
