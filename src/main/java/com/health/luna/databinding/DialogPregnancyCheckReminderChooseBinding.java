/*
 * Binds the dialog_pregnancy_check_reminder_choose layout to typed fields for the close icon and
 * the all and single choices over a ConstraintLayout root. inflate always passes the new view to
 * bind. bind requires four ids and throws a NullPointerException naming the first one absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogPregnancyCheckReminderChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvAll;

  @NonNull
  public final BoldTextView tvSingle;

  /**
   * Stores the views unchecked. Only bind verifies they exist under the root.
   */
  public DialogPregnancyCheckReminderChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvAll,
      @NonNull BoldTextView tvSingle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAll = tvAll;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyCheckReminderChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyCheckReminderChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is not attached here. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pregnancy_check_reminder_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyCheckReminderChooseBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root of another type therefore fails with
    // ClassCastException even when child ids are also missing.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // The first missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAll;
      BoldTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      BoldTextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // tv_title is required but not passed to the constructor, so removing it from the layout
      // still makes bind throw.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPregnancyCheckReminderChooseBinding(layout, ivClose,
          tvAll, tvSingle);
    }
    // The leftover id from the failed lookup is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
