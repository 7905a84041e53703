/*
 * Binds the dialog_symptom_range layout to typed fields. inflate builds the view tree and passes
 * it to bind. bind looks up fifteen child ids in a fixed order and hands the views it keeps to the
 * constructor. It throws a NullPointerException naming the first id it cannot find. The root must
 * be a ConstraintLayout. cl_part_1 and tv_title must be present but are not kept as fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/** @noinspection NullableProblems*/
public final class DialogSymptomRangeBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivSix;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final BoldTextView tvAllDesc;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvOneDesc;

  @NonNull
  public final BoldTextView tvSixDesc;

  @NonNull
  public final BoldTextView tvTwoDesc;

  /**
   * Stores the given views as they are, with no lookup or check. Going through bind is what
   * ensures each one came from this layout and is non-null.
   */
  public DialogSymptomRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAll, @NonNull AppCompatImageView ivOne,
      @NonNull AppCompatImageView ivSix, @NonNull AppCompatImageView ivThree,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llOne, @NonNull LinearLayout llSix,
      @NonNull LinearLayout llThree, @NonNull BoldTextView tvAllDesc,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvOneDesc,
      @NonNull BoldTextView tvSixDesc, @NonNull BoldTextView tvTwoDesc) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.llAll = llAll;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.tvAllDesc = tvAllDesc;
    this.tvCancel = tvCancel;
    this.tvOneDesc = tvOneDesc;
    this.tvSixDesc = tvSixDesc;
    this.tvTwoDesc = tvTwoDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the object passed in as rootView, so callers attach or show this view to display the
    // dialog content.
    return rootView;
  }

  @NonNull
  public static DialogSymptomRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSymptomRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_symptom_range, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSymptomRangeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and the block is left,
    // id names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below. Reaching the return means every
    // required view was found.
    missingId: {
      // cl_part_1 must exist or bind fails, but the found view is only checked and not stored in
      // the binding.
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }
      // The cast comes after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_all;
      AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_six;
      AppCompatImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_six;
      LinearLayout llSix = ViewBindings.findChildViewById(rootView, id);
      if (llSix == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.tv_all_desc;
      BoldTextView tvAllDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_one_desc;
      BoldTextView tvOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDesc == null) {
        break missingId;
      }

      id = R.id.tv_six_desc;
      BoldTextView tvSixDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDesc == null) {
        break missingId;
      }

      // tv_title is required in the same way as cl_part_1: checked here, then dropped.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two_desc;
      BoldTextView tvTwoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDesc == null) {
        break missingId;
      }

      return new DialogSymptomRangeBinding(rootLayout, ivAll, ivOne, ivSix,
          ivThree, llAll, llOne, llSix, llThree, tvAllDesc, tvCancel, tvOneDesc, tvSixDesc,
          tvTwoDesc);
    }
    // Example: if iv_six is absent, id is R.id.iv_six here and the message ends with its full
    // resource name, in the form package:id/iv_six.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
