/*
 * Binds the pregnancy check item: a LinearLayoutCompat root plus six children exposed as fields
 * for callers to fill in. inflate builds the tree and passes it to bind. bind looks up ten
 * children in order and stops at the first absent one with a NullPointerException naming it;
 * otherwise it constructs the binding. ivNext, space and tvModify must exist but are not kept as
 * fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemPregnancyCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Each child field below is assigned once in the constructor. When built through bind, each one
   * comes from a lookup that has already been checked for null.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewCurrent;

  /**
   * Arguments map one to one onto the fields. The constructor does not check them, so direct
   * callers must pass non-null views themselves.
   */
  public ItemPregnancyCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clContent, @NonNull View line, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewCurrent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.line = line;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.viewCurrent = viewCurrent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPregnancyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPregnancyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pregnancy_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPregnancyCheckBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // Each id is assigned before its lookup so the throw path can name the missing view. For
    // example, with clContent found and ivNext absent, the message names ivNext and no later child
    // is looked up.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // As in the recommendation item, line's id is taken from the sg.bigo.ads R class, not the
      // app's R.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      // This Space is the androidx.legacy widget. If the found view is of another class, the
      // assignment throws a ClassCastException.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvModify;
      AppCompatTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCurrent;
      View viewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrent == null) {
        break missingId;
      }

      // Only six of the ten found children are passed on. The root cast requires the layout root
      // to be a LinearLayoutCompat.
      return new ItemPregnancyCheckBinding((LinearLayoutCompat) rootView, clContent, line, tvDate,
          tvLabel, tvRemark, tvTitle, viewCurrent);
    }
    // getResourceName gives the full package:type/entry name of whichever id broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
