/*
 * Gives typed access to the activity_not_net layout, exposing only the tvGo text view. bind
 * requires four child views to exist, an image and two other text views among them, yet passes
 * only tvGo and the ConstraintLayout root to the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityNotNetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child view kept; the other three found in bind are discarded after their presence
   * check.
   */
  @NonNull
  public final AppCompatTextView tvGo;

  public ActivityNotNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; addView runs only when attachToParent is true and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.activity_not_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotNetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_net, tv_go, tv_net, then tv_net_desc, and the first one not found decides the
    // ID in the error. For example, if iv_net and tv_go exist but tv_net does not, id is
    // R.id.tv_net.
    missingId: {
      id = R.id.iv_net;
      AppCompatImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_net;
      AppCompatTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_desc;
      AppCompatTextView tvNetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDesc == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ActivityNotNetBinding((ConstraintLayout) rootView, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
