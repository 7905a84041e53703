/*
 * Wraps the second sleep record item layout in a binding around its ConstraintLayout root. Both
 * inflate overloads end in bind, which also accepts an already inflated root. bind checks eleven
 * children in a fixed order: content container, collect, delete, export, play, share, upload, the
 * voice play button, spcae, and the record and total time text. The first child it cannot find
 * ends bind with an exception naming that child, and on success only the root is kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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
 * Has one final field, so an instance is fixed to the root it was built with.
 */
public final class ItemSleepRecord2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepRecord2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attach stays false so the explicit add below controls
    // attachment.
    View root = inflater.inflate(R.layout.item_sleep_record2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. The add precedes
      // bind, so a later missing-child failure leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecord2Binding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup. For example, if playVoice is missing, the seven
    // earlier checks pass, the break leaves id at R.ViewIds.playVoice, and spcae and both time
    // views are never searched.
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
      // Typed as a plain ImageView rather than AppCompatImageView, so the lookup accepts any
      // ImageView with this ID.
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
      // The lookup is typed to PlayVoiceButton, so the view at this ID must be that class or a
      // subclass.
      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.ViewIds.spcae;
      // spcae is the resource name as declared, and the lookup must use it exactly.
      Space spcae = ViewBindings.findChildViewById(rootView, id);
      if (spcae == null) {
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

      // All eleven children exist at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemSleepRecord2Binding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the package:id/entry name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
