/*
 * Inflates or wraps the item_sysario_label layout and stores its root plus four child views: two
 * ShapeableImageViews, one plain ImageView and one TextView. bind looks them up in the order
 * ivBigDot, ivDot, ivDot2, tvLabel and stops at the first missing one. It then throws a
 * NullPointerException naming that view's resource. Otherwise it builds the binding with every
 * view in place.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one item_sysario_label entry. All four children are required and stored, so
 * none of the fields is ever null.
 */
public final class ItemSysarioLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivBigDot;

  @NonNull
  public final ShapeableImageView ivDot;

  /**
   * Declared as a plain ImageView, unlike the two ShapeableImageView dots, so shape styling
   * methods are not available on it here.
   */
  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final TextView tvLabel;

  /**
   * Assigns the given views without checking them. Only a binding built by bind has them taken
   * from one root.
   */
  public ItemSysarioLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivBigDot, @NonNull ShapeableImageView ivDot,
      @NonNull ImageView ivDot2, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBigDot = ivBigDot;
    this.ivDot = ivDot;
    this.ivDot2 = ivDot2;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysarioLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysarioLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives parent's layout params and joins parent only through the addView call.
    View root = inflater.inflate(R.layout.item_sysario_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysarioLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, the code after the block knows which lookup failed. If
    // only tvLabel is absent, the three dots are found and the error names tvLabel.
    missingId: {
      id = R.ViewIds.ivBigDot;
      ShapeableImageView ivBigDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBigDot == null) {
        break missingId;
      }

      id = R.ViewIds.ivDot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.ViewIds.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new ItemSysarioLabelBinding((LinearLayoutCompat) rootView, ivBigDot, ivDot, ivDot2,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
