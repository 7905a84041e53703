/*
 * Binds the record permission layout, keeping only the open-audio text view besides the root. bind
 * requires four children (an image, a container, the open text and a label) in that order and
 * throws on the first missing one. The other three are checked but not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutRecordPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The one child kept, found under the id tvAudioOpen.
   */
  @NonNull
  public final TextView audioOpenText;

  public LayoutRecordPermissionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView audioOpenText) {
    this.root = root;
    this.audioOpenText = audioOpenText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, the root is cast only when the binding is built, so a root of the
    // wrong type passes every lookup and then fails there.
    missingId: {
      id = R.id.ivAudioPermission;
      ImageView ivAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPermission == null) {
        break missingId;
      }

      id = R.id.llyAudioPermission;
      // Checked for presence only, like the image above and the label below.
      LinearLayoutCompat llyAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvAudioOpen;
      TextView audioOpenText = ViewBindings.findChildViewById(rootView, id);
      if (audioOpenText == null) {
        break missingId;
      }

      id = R.id.tvAudioPermission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      // Each lookup has succeeded by this point, so the cast of the root is the last step that can
      // fail.
      return new LayoutRecordPermissionBinding((ConstraintLayout) rootView, audioOpenText);
    }
    // Reports the first absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
