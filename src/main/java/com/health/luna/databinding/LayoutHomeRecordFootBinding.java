/*
 * Binds the layout_home_record_foot layout and exposes its image child ivArrow as arrowIcon and
 * its text child tvExpand as expandText. Inflating a new layout and binding an existing view both
 * pass through bind. bind looks up the two children in that order and throws with the first ID it
 * cannot find, so a binding never holds a null field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeRecordFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.ivArrow, not under an ID that matches this field's name.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * Looked up under R.id.tvExpand.
   */
  @NonNull
  public final TextView expandText;

  public LayoutHomeRecordFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull TextView expandText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.expandText = expandText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecordFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecordFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the layout root, not parent, comes back and can be passed to
    // bind. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_home_record_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecordFootBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      // The generic lookup casts to TextView on assignment, so a tvExpand child of an unrelated
      // view type throws ClassCastException instead of reaching the missing-ID branch.
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      // Both children were found, so the constructor gets non-null views. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new LayoutHomeRecordFootBinding((ConstraintLayout) rootView, arrowIcon, expandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
