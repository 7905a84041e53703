/*
 * Wraps the prepare-pregnancy home header layout so callers reach its edit row, edit label,
 * chances-level text and three tip texts as typed fields instead of repeated id lookups. Callers
 * either inflate the layout through inflate, which always ends in bind, or hand an already
 * inflated tree to bind directly. bind looks up eleven child views in a fixed order and stops at
 * the first absent one with an exception naming its resource id, so a binding only exists when
 * every required view was found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeTopPreparePregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llyEdit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AppCompatTextView tvPregnancyChancesLevel;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  /**
   * The four spaces and tvEmpty are accepted but not kept in fields, so callers can't reach them
   * through this binding; they are parameters because bind requires each of them to exist.
   */
  public LayoutHomeTopPreparePregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llyEdit, @NonNull Space spacePreparePregnancy1,
      @NonNull Space spacePreparePregnancy2, @NonNull Space spacePreparePregnancy3,
      @NonNull Space spacePreparePregnancy4, @NonNull TextView tvEdit, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvPregnancyChancesLevel, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvTip3) {
    this.rootView = rootView;
    this.llyEdit = llyEdit;
    this.tvEdit = tvEdit;
    this.tvPregnancyChancesLevel = tvPregnancyChancesLevel;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopPreparePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopPreparePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent,
    // which is what bind needs. Attaching is then done by hand, so when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_home_top_prepare_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopPreparePregnancyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.llyEdit;
      LinearLayoutCompat llyEdit = ViewBindings.findChildViewById(rootView, id);
      if (llyEdit == null) {
        break missingId;
      }

      id = R.id.spacePreparePregnancy1;
      Space spacePreparePregnancy1 = ViewBindings.findChildViewById(rootView, id);
      if (spacePreparePregnancy1 == null) {
        break missingId;
      }

      id = R.id.spacePreparePregnancy2;
      Space spacePreparePregnancy2 = ViewBindings.findChildViewById(rootView, id);
      if (spacePreparePregnancy2 == null) {
        break missingId;
      }

      id = R.id.spacePreparePregnancy3;
      Space spacePreparePregnancy3 = ViewBindings.findChildViewById(rootView, id);
      if (spacePreparePregnancy3 == null) {
        break missingId;
      }

      id = R.id.spacePreparePregnancy4;
      Space spacePreparePregnancy4 = ViewBindings.findChildViewById(rootView, id);
      if (spacePreparePregnancy4 == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPregnancyChancesLevel;
      AppCompatTextView tvPregnancyChancesLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyChancesLevel == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type ends in a ClassCastException instead of the missing-view error.
      return new LayoutHomeTopPreparePregnancyBinding((ConstraintLayout) rootView, llyEdit,
          spacePreparePregnancy1, spacePreparePregnancy2, spacePreparePregnancy3,
          spacePreparePregnancy4, tvEdit, tvEmpty, tvPregnancyChancesLevel, tvTip1, tvTip2, tvTip3);
    }
    // getResourceName gives the package:type/name form, so a missing tvTip2 is reported by its
    // resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
