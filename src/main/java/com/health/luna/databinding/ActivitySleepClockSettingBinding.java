/*
 * Binds the sleep clock setting layout to typed fields for its header, number pickers, switches,
 * text rows and a RecyclerView. The inflate overloads build the layout and pass its root to bind.
 * bind walks a fixed list of ids and stops at the first child it cannot find, throwing with that
 * id's resource name. Some ids are checked but not stored, so the layout must still contain them.
 * The pickers found under np_1, np_2 and np_3 are exposed as npFirst, npSecond and npThird, in
 * that order.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and non-null once built; bind is the path that guarantees this, since it
 * constructs only after all of its lookups succeed.
 */
public final class ActivitySleepClockSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts whatever root it is given to ConstraintLayout, so
   * a different root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared and looked up as a LinearLayout under the id cl_view, so the layout must give that id
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSmartAlarmLine;

  @NonNull
  public final ImageView ivSmartAlarmTips;

  @NonNull
  public final LinearLayout llDelayTime;

  @NonNull
  public final LinearLayout llSmartAlarm;

  @NonNull
  public final LinearLayout llSmartAlarmRange;

  @NonNull
  public final LinearLayout llSound;

  /**
   * Filled from the view with id np_1; np_2 and np_3 feed npSecond and npThird in the same order
   * through the constructor.
   */
  @NonNull
  public final NumberPicker npFirst;

  @NonNull
  public final NumberPicker npSecond;

  @NonNull
  public final NumberPicker npThird;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SwitchCompat switchClose;

  @NonNull
  public final SwitchCompat switchSmartAlarm;

  @NonNull
  public final SwitchCompat switchVibrate;

  @NonNull
  public final AppCompatTextView tvDelayTime;

  @NonNull
  public final BoldTextView tvPreview;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSmartAlarmRange;

  @NonNull
  public final AppCompatTextView tvSmartAlarmRangeDesc;

  @NonNull
  public final AppCompatTextView tvSmartAlarmTips;

  @NonNull
  public final AppCompatTextView tvSoundName;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Found under the id view_week; the binding holds only the view, and any adapter or layout
   * manager has to be set elsewhere.
   */
  @NonNull
  public final RecyclerView viewWeek;

  /**
   * Takes twenty-six positional views, many of the same type (eight AppCompatTextView or
   * BoldTextView, three SwitchCompat, three NumberPicker), so an argument swapped between
   * same-typed slots compiles yet binds the wrong view; bind's call must match this order exactly.
   */
  public ActivitySleepClockSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clView, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivSmartAlarmLine, @NonNull ImageView ivSmartAlarmTips,
      @NonNull LinearLayout llDelayTime, @NonNull LinearLayout llSmartAlarm,
      @NonNull LinearLayout llSmartAlarmRange, @NonNull LinearLayout llSound,
      @NonNull NumberPicker npFirst, @NonNull NumberPicker npSecond, @NonNull NumberPicker npThird,
      @NonNull RelativeLayout rlHeader, @NonNull SwitchCompat switchClose,
      @NonNull SwitchCompat switchSmartAlarm, @NonNull SwitchCompat switchVibrate,
      @NonNull AppCompatTextView tvDelayTime, @NonNull BoldTextView tvPreview,
      @NonNull AppCompatTextView tvRange, @NonNull BoldTextView tvSave,
      @NonNull AppCompatTextView tvSmartAlarmRange, @NonNull AppCompatTextView tvSmartAlarmRangeDesc,
      @NonNull AppCompatTextView tvSmartAlarmTips, @NonNull AppCompatTextView tvSoundName,
      @NonNull BoldTextView tvTitle, @NonNull RecyclerView viewWeek) {
    this.rootView = rootView;
    this.clView = clView;
    this.ivBack = ivBack;
    this.ivSmartAlarmLine = ivSmartAlarmLine;
    this.ivSmartAlarmTips = ivSmartAlarmTips;
    this.llDelayTime = llDelayTime;
    this.llSmartAlarm = llSmartAlarm;
    this.llSmartAlarmRange = llSmartAlarmRange;
    this.llSound = llSound;
    this.npFirst = npFirst;
    this.npSecond = npSecond;
    this.npThird = npThird;
    this.rlHeader = rlHeader;
    this.switchClose = switchClose;
    this.switchSmartAlarm = switchSmartAlarm;
    this.switchVibrate = switchVibrate;
    this.tvDelayTime = tvDelayTime;
    this.tvPreview = tvPreview;
    this.tvRange = tvRange;
    this.tvSave = tvSave;
    this.tvSmartAlarmRange = tvSmartAlarmRange;
    this.tvSmartAlarmRangeDesc = tvSmartAlarmRangeDesc;
    this.tvSmartAlarmTips = tvSmartAlarmTips;
    this.tvSoundName = tvSoundName;
    this.tvTitle = tvTitle;
    this.viewWeek = viewWeek;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Gives back the root passed to bind, without inflating again.
    return rootView;
  }

  @NonNull
  public static ActivitySleepClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout params, with attachment off, so
    // the returned view stays the layout's own root; attaching happens by hand next.
    View root = inflater.inflate(R.layout.activity_sleep_clock_setting, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, when asked for, happens before the lookups, and bind still throws if any
    // required id is missing.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepClockSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first missing
    // view; for example, with cl_np3, cl_view and iv_back present but ivSmartAlarmLine absent, id
    // equals R.id.ivSmartAlarmLine at the throw.
    missingId: {
      // Required but not stored, like ll_close, ll_time, ll_vibrate and tv_dot below: bind fails
      // without them, yet none reaches the constructor.
      id = R.id.cl_np3;
      ConstraintLayout clNp3 = ViewBindings.findChildViewById(rootView, id);
      if (clNp3 == null) {
        break missingId;
      }

      id = R.id.cl_view;
      LinearLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSmartAlarmLine;
      ImageView ivSmartAlarmLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartAlarmLine == null) {
        break missingId;
      }

      id = R.id.iv_smart_alarm_tips;
      ImageView ivSmartAlarmTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartAlarmTips == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_delay_time;
      LinearLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      id = R.id.llSmartAlarm;
      LinearLayout llSmartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llSmartAlarm == null) {
        break missingId;
      }

      id = R.id.llSmartAlarmRange;
      LinearLayout llSmartAlarmRange = ViewBindings.findChildViewById(rootView, id);
      if (llSmartAlarmRange == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_vibrate;
      LinearLayout llVibrate = ViewBindings.findChildViewById(rootView, id);
      if (llVibrate == null) {
        break missingId;
      }

      // The three pickers are checked in the order np_1, np_2, np_3, so when several are absent
      // the error names the lowest-numbered one missing.
      id = R.id.np_1;
      NumberPicker np1 = ViewBindings.findChildViewById(rootView, id);
      if (np1 == null) {
        break missingId;
      }

      id = R.id.np_2;
      NumberPicker np2 = ViewBindings.findChildViewById(rootView, id);
      if (np2 == null) {
        break missingId;
      }

      id = R.id.np_3;
      NumberPicker np3 = ViewBindings.findChildViewById(rootView, id);
      if (np3 == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.switch_close;
      SwitchCompat switchClose = ViewBindings.findChildViewById(rootView, id);
      if (switchClose == null) {
        break missingId;
      }

      id = R.id.switch_smart_alarm;
      SwitchCompat switchSmartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchSmartAlarm == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      AppCompatTextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      BoldTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      BoldTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmRange;
      AppCompatTextView tvSmartAlarmRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmRange == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmRangeDesc;
      AppCompatTextView tvSmartAlarmRangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmRangeDesc == null) {
        break missingId;
      }

      id = R.id.tvSmartAlarmTips;
      AppCompatTextView tvSmartAlarmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAlarmTips == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      AppCompatTextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id in this block resolved to a non-null view
      // of the declared type.
      id = R.id.view_week;
      RecyclerView viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast assumes a ConstraintLayout root, and
      // np1, np2 and np3 land in npFirst, npSecond and npThird by position.
      return new ActivitySleepClockSettingBinding((ConstraintLayout) rootView, clView, ivBack,
          ivSmartAlarmLine, ivSmartAlarmTips, llDelayTime, llSmartAlarm, llSmartAlarmRange, llSound,
          np1, np2, np3, rlHeader, switchClose, switchSmartAlarm, switchVibrate, tvDelayTime,
          tvPreview, tvRange, tvSave, tvSmartAlarmRange, tvSmartAlarmRangeDesc, tvSmartAlarmTips,
          tvSoundName, tvTitle, viewWeek);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message;
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
