/*
 * Provides typed access to the views of layout_home_top_sysario_empty, built either from an
 * existing root through bind or from a fresh inflation that then calls bind. bind looks up three
 * ids in a fixed order and constructs the binding only when all are found; otherwise it throws,
 * naming the first absent one.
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

/**
 * Binding for layout_home_top_sysario_empty. It keeps only the edit icon and tip text, while
 * ivEmptyBg must still be present for bind to succeed.
 */
public final class LayoutHomeTopSysarioEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final BoldTextView tvEditTip;

  /**
   * Assigns the views without checking them, so bind is the path that guarantees they are
   * non-null.
   */
  public LayoutHomeTopSysarioEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull BoldTextView tvEditTip) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvEditTip = tvEditTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopSysarioEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopSysarioEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent, when given, only provides
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.layout_home_top_sysario_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopSysarioEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tvEditTip is missing, ivEdit and ivEmptyBg pass and id ends as
    // R.id.tvEditTip, so that resource name appears in the exception.
    missingId: {
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.ivEmptyBg;
      AppCompatImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.tvEditTip;
      BoldTextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which is checked only
      // after all three lookups succeed.
      return new LayoutHomeTopSysarioEmptyBinding((ConstraintLayout) rootView, ivEdit, tvEditTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
