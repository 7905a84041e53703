/*
 * Wraps the activity_reminder layout so callers reach its reminder switches, sections and back
 * icon through typed final fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the inflate overloads, which end in bind, or pass an already inflated tree
 * straight to bind. bind resolves every required child in a fixed order and builds the instance
 * only when all of them are present. The first absent id stops the walk and is reported by
 * resource name in a NullPointerException. The object keeps nothing besides these references, and
 * since every field is final they never change after construction.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Top of the tree, typed as NestedScrollView; bind casts the view it receives to this type only
   * after all child lookups have succeeded.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout clockPart;

  @NonNull
  public final LinearLayout goClock;

  @NonNull
  public final LinearLayout pregnancyPart;

  @NonNull
  public final SwitchCompat switchBeSysario;

  @NonNull
  public final SwitchCompat switchSysarioEnd;

  @NonNull
  public final SwitchCompat switchSysarioStart;

  @NonNull
  public final SwitchCompat switchOvulate;

  @NonNull
  public final SwitchCompat switchPregnancy;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * Typed only as View, so callers need a cast to reach anything beyond the base View methods.
   */
  @NonNull
  public final View viewLinePregnancy;

  public ActivityReminderBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout clockPart,
      @NonNull LinearLayout goClock, @NonNull LinearLayout pregnancyPart,
      @NonNull SwitchCompat switchBeSysario, @NonNull SwitchCompat switchSysarioEnd,
      @NonNull SwitchCompat switchSysarioStart, @NonNull SwitchCompat switchOvulate,
      @NonNull SwitchCompat switchPregnancy, @NonNull SwitchCompat switchView,
      @NonNull View viewLinePregnancy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.clockPart = clockPart;
    this.goClock = goClock;
    this.pregnancyPart = pregnancyPart;
    this.switchBeSysario = switchBeSysario;
    this.switchSysarioEnd = switchSysarioEnd;
    this.switchSysarioStart = switchSysarioStart;
    this.switchOvulate = switchOvulate;
    this.switchPregnancy = switchPregnancy;
    this.switchView = switchView;
    this.viewLinePregnancy = viewLinePregnancy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same NestedScrollView that bind received, which is the top of the inflated tree
    // callers place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout parameters from, and the false
    // flag keeps the null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the parent only supplies layout parameters; attaching
    // is done by hand below, which guarantees bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    // A true flag combined with a null parent throws NullPointerException here, because parent is
    // not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Holds the id being resolved at each step; when a lookup fails, the break leaves it set to
    // that id so the error message below can name it.
    int id;
    // Each check leaves this labeled block on its first null and skips the constructor call, so
    // order decides the message: if both ll_ovulate and switch_ovulate were absent, the exception
    // would name ll_ovulate because it is checked first.
    missingId: {
      // This id comes from another package's R class rather than the app's own, yet the layout
      // must still contain a ConstraintLayout with it; the view is only checked, not stored.
      id = com.appsflyer.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This view, like ll_sysario_end, ll_sysario_start, ll_ovulate, ll_remind_part, tv_content
      // and tv_reminder below, must exist for bind to succeed but is never passed to the
      // constructor, so removing any of them from the layout makes bind throw even though no field
      // refers to it.
      id = R.ViewIds.ll_be_sysario;
      LinearLayout llBeSysario = ViewBindings.findChildViewById(rootView, id);
      if (llBeSysario == null) {
        break missingId;
      }

      // Stored under the field name clockPart, and ll_go_clock and ll_pregnancy become goClock and
      // pregnancyPart, so field names do not match the layout ids one to one.
      id = R.ViewIds.ll_clock_part;
      LinearLayout clockPart = ViewBindings.findChildViewById(rootView, id);
      if (clockPart == null) {
        break missingId;
      }

      id = R.ViewIds.ll_go_clock;
      LinearLayout goClock = ViewBindings.findChildViewById(rootView, id);
      if (goClock == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sysario_end;
      LinearLayout llSysarioEnd = ViewBindings.findChildViewById(rootView, id);
      if (llSysarioEnd == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sysario_start;
      LinearLayout llSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (llSysarioStart == null) {
        break missingId;
      }

      id = R.ViewIds.ll_ovulate;
      LinearLayout llOvulate = ViewBindings.findChildViewById(rootView, id);
      if (llOvulate == null) {
        break missingId;
      }

      id = R.ViewIds.ll_pregnancy;
      LinearLayout pregnancyPart = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyPart == null) {
        break missingId;
      }

      id = R.ViewIds.ll_remind_part;
      LinearLayout llRemindPart = ViewBindings.findChildViewById(rootView, id);
      if (llRemindPart == null) {
        break missingId;
      }

      id = R.ViewIds.switch_be_sysario;
      SwitchCompat switchBeSysario = ViewBindings.findChildViewById(rootView, id);
      if (switchBeSysario == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sysario_end;
      SwitchCompat switchSysarioEnd = ViewBindings.findChildViewById(rootView, id);
      if (switchSysarioEnd == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sysario_start;
      SwitchCompat switchSysarioStart = ViewBindings.findChildViewById(rootView, id);
      if (switchSysarioStart == null) {
        break missingId;
      }

      id = R.ViewIds.switch_ovulate;
      SwitchCompat switchOvulate = ViewBindings.findChildViewById(rootView, id);
      if (switchOvulate == null) {
        break missingId;
      }

      id = R.ViewIds.switch_pregnancy;
      SwitchCompat switchPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (switchPregnancy == null) {
        break missingId;
      }

      id = R.ViewIds.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reminder;
      ThinTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_pregnancy;
      View viewLinePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePregnancy == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type surfaces as
      // ClassCastException after the missing-view checks rather than as the missing-view error.
      return new ActivityReminderBinding((NestedScrollView) rootView, ivBack, clockPart, goClock,
          pregnancyPart, switchBeSysario, switchSysarioEnd, switchSysarioStart, switchOvulate,
          switchPregnancy, switchView, viewLinePregnancy);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:type/entry name, and throws Resources.NotFoundException instead if the id has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
