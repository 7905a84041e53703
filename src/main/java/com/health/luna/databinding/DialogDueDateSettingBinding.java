/*
 * Builds typed references to the views of the due-date setting dialog layout. Either inflate
 * overload creates the view tree from R.layout.dialog_due_date_setting and hands its root to bind.
 * bind looks up every expected child ID in a fixed order. It either returns a binding holding nine
 * of the found children plus the root, or throws naming the first ID it could not find. All fields
 * are final and set once by the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogDueDateSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this slot rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Holds the view found under R.id.ll_cycle; menstrualStartLayout below holds
   * R.id.ll_sysario_start.
   */
  @NonNull
  public final LinearLayout cycleLayout;

  @NonNull
  public final LinearLayout menstrualStartLayout;

  @NonNull
  public final BoldTextView cycleDaysText;

  @NonNull
  public final BoldTextView menstrualStartDateText;

  @NonNull
  public final BoldTextView okText;

  @NonNull
  public final BoldTextView preDateText;

  /**
   * Holds the view found under R.id.view_sysario_cycle; menstrualStartView below holds
   * R.id.view_sysario_start.
   */
  @NonNull
  public final View menstrualCycleView;

  @NonNull
  public final View menstrualStartView;

  /**
   * Stores the views as given and checks none of them; bind is the path that verifies each one
   * exists before calling this.
   */
  public DialogDueDateSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView closeButton,
      @NonNull LinearLayout cycleLayout, @NonNull LinearLayout menstrualStartLayout,
      @NonNull BoldTextView cycleDaysText, @NonNull BoldTextView menstrualStartDateText,
      @NonNull BoldTextView okText, @NonNull BoldTextView preDateText,
      @NonNull View menstrualCycleView, @NonNull View menstrualStartView) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.cycleLayout = cycleLayout;
    this.menstrualStartLayout = menstrualStartLayout;
    this.cycleDaysText = cycleDaysText;
    this.menstrualStartDateText = menstrualStartDateText;
    this.okText = okText;
    this.preDateText = preDateText;
    this.menstrualCycleView = menstrualCycleView;
    this.menstrualStartView = menstrualStartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static DialogDueDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDueDateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params from it, but
    // attaching is always done by hand below; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_due_date_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDueDateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this labeled block, id
    // still names the missing view for the code after the block.
    missingId: {
      // cl_part_1, iv_cycle, iv_sysario_start, ll_pre, tv_cycle, tv_sysario_start, tv_pre and
      // tv_title must exist even though no field keeps them. Removing any of them from the layout
      // makes bind throw.
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // This cast runs only after cl_part_1 has been found; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      FrameLayout rflContainer = (FrameLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cycle;
      AppCompatImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_sysario_start;
      AppCompatImageView ivSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioStart == null) {
        break missingId;
      }

      id = R.id.ll_cycle;
      LinearLayout llCycle = ViewBindings.findChildViewById(rootView, id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.ll_sysario_start;
      LinearLayout llSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (llSysarioStart == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      BoldTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_days;
      BoldTextView tvCycleDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDays == null) {
        break missingId;
      }

      id = R.id.tv_sysario_start;
      BoldTextView tvSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioStart == null) {
        break missingId;
      }

      id = R.id.tv_sysario_start_date;
      BoldTextView tvSysarioStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioStartDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      BoldTextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_pre_date;
      BoldTextView tvPreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_sysario_cycle;
      View viewSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (viewSysarioCycle == null) {
        break missingId;
      }

      id = R.id.view_sysario_start;
      View viewSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSysarioStart == null) {
        break missingId;
      }

      // Argument order must match the constructor: ll_cycle becomes cycleLayout, tv_cycle_days
      // becomes cycleDaysText, tv_sysario_start_date becomes menstrualStartDateText, tv_ok becomes
      // okText and tv_pre_date becomes preDateText.
      return new DialogDueDateSettingBinding((FrameLayout) rootView, rflContainer, ivClose, llCycle,
          llSysarioStart, tvCycleDays, tvSysarioStartDate, tvOk, tvPreDate, viewSysarioCycle,
          viewSysarioStart);
    }
    // Reached only through a break; getResourceName turns the int ID of the failed lookup back
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
