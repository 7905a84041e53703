/*
 * Binds the exit-or-sync hint dialog layout to typed fields. inflate creates the tree from
 * R.layout.dialog_exit_sync_hint and passes the root to bind. bind requires four child IDs but
 * keeps only tv_exit and tv_sync, as exitText and syncText.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogExitSyncHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ThinTextView exitText;

  @NonNull
  public final ThinTextView syncText;

  public DialogExitSyncHintBinding(@NonNull FrameLayout rootView, @NonNull ThinTextView exitText,
      @NonNull ThinTextView syncText) {
    this.rootView = rootView;
    this.exitText = exitText;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added by hand rather
   * than by the inflater.
   */
  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_sync_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitSyncHintBinding bind(@NonNull View rootView) {
    int id;
    // tv_content and tv_title are checked but not kept, so removing either from the layout still
    // makes bind throw.
    missingId: {
      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ThinTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      ThinTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so the found view is cast to BoldTextView at this
      // assignment; a different view type under tv_title throws ClassCastException.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExitSyncHintBinding((FrameLayout) rootView, tvExit, tvSync);
    }
    // id holds the last ID tried, which is the one that was missing when the block was left by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
