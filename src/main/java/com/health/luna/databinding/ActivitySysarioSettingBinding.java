/*
 * Holds typed references to the views of activity_sysario_setting: a back button, an edit text,
 * and three sections. The sections are for cycle length, menstrual duration and luteal length, and
 * each has a row container, an icon, an info text, a value text, a NumberPicker and a
 * ConstraintLayout Group. inflate creates the layout and passes the root to bind, which requires
 * every id to be found under that root. The first missing id ends the search with a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;

/**
 * Binds activity_sysario_setting.
 */
public final class ActivitySysarioSettingBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and bind casts the given view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Row container of the cycle section; llSysario and llLute start the other two sections in the
   * same pattern.
   */
  @NonNull
  public final LinearLayoutCompat llCycle;

  @NonNull
  public final AppCompatImageView cycleIcon;

  @NonNull
  public final AppCompatTextView cycleInfoText;

  @NonNull
  public final AppCompatTextView cycleLengthValue;

  /**
   * A NumberPicker from com.library.picker.number, not the platform class; the lookup casts to
   * whichever class is imported.
   */
  @NonNull
  public final NumberPicker cycleLengthPicker;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so one call can show
   * or hide several members of a section.
   */
  @NonNull
  public final Group groupCycle;

  /**
   * Hint texts exist for the cycle and duration sections only; the luteal section has no hint
   * field.
   */
  @NonNull
  public final AppCompatTextView textHintCycle;

  @NonNull
  public final LinearLayoutCompat llSysario;

  @NonNull
  public final AppCompatImageView menstrualDurationIcon;

  @NonNull
  public final AppCompatTextView menstrualDurationInfoText;

  @NonNull
  public final AppCompatTextView menstrualDurationValue;

  @NonNull
  public final NumberPicker menstrualDurationPicker;

  @NonNull
  public final Group groupSysario;

  @NonNull
  public final AppCompatTextView textHintDuration;

  @NonNull
  public final LinearLayoutCompat llLute;

  @NonNull
  public final AppCompatImageView lutealLengthIcon;

  @NonNull
  public final AppCompatTextView lutealLengthInfoText;

  @NonNull
  public final AppCompatTextView lutealLengthValue;

  @NonNull
  public final NumberPicker lutealLengthPicker;

  @NonNull
  public final Group groupLute;

  /**
   * Stores each view exactly as given; only bind checks that they exist.
   */
  public ActivitySysarioSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvEdit,
      @NonNull LinearLayoutCompat llCycle,
      @NonNull AppCompatImageView cycleIcon,
      @NonNull AppCompatTextView cycleInfoText,
      @NonNull AppCompatTextView cycleLengthValue,
      @NonNull NumberPicker cycleLengthPicker,
      @NonNull Group groupCycle,
      @NonNull AppCompatTextView textHintCycle,
      @NonNull LinearLayoutCompat llSysario,
      @NonNull AppCompatImageView menstrualDurationIcon,
      @NonNull AppCompatTextView menstrualDurationInfoText,
      @NonNull AppCompatTextView menstrualDurationValue,
      @NonNull NumberPicker menstrualDurationPicker,
      @NonNull Group groupSysario,
      @NonNull AppCompatTextView textHintDuration,
      @NonNull LinearLayoutCompat llLute,
      @NonNull AppCompatImageView lutealLengthIcon,
      @NonNull AppCompatTextView lutealLengthInfoText,
      @NonNull AppCompatTextView lutealLengthValue,
      @NonNull NumberPicker lutealLengthPicker,
      @NonNull Group groupLute) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.llCycle = llCycle;
    this.cycleIcon = cycleIcon;
    this.cycleInfoText = cycleInfoText;
    this.cycleLengthValue = cycleLengthValue;
    this.cycleLengthPicker = cycleLengthPicker;
    this.groupCycle = groupCycle;
    this.textHintCycle = textHintCycle;
    this.llSysario = llSysario;
    this.menstrualDurationIcon = menstrualDurationIcon;
    this.menstrualDurationInfoText = menstrualDurationInfoText;
    this.menstrualDurationValue = menstrualDurationValue;
    this.menstrualDurationPicker = menstrualDurationPicker;
    this.groupSysario = groupSysario;
    this.textHintDuration = textHintDuration;
    this.llLute = llLute;
    this.lutealLengthIcon = lutealLengthIcon;
    this.lutealLengthInfoText = lutealLengthInfoText;
    this.lutealLengthValue = lutealLengthValue;
    this.lutealLengthPicker = lutealLengthPicker;
    this.groupLute = groupLute;
  }

  /**
   * Returns the same view that bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivitySysarioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind always gets the layout's own root.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sysario_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a null result breaks out with id still naming the missing
    // view; only a full set reaches the return at the end of the block.
    missingId: {
      id = R.ViewIds.iv_back;
      // findChildViewById looks below rootView and casts the match to the variable's type, so a
      // view of another class under the id throws ClassCastException.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.ViewIds.ll_cycle;
      LinearLayoutCompat llCycle = ViewBindings.findChildViewById(rootView, id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.ViewIds.cycle_icon;
      AppCompatImageView cycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cycle_info_text;
      AppCompatTextView cycleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cycleInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.cycle_length_value;
      AppCompatTextView cycleLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleLengthValue == null) {
        break missingId;
      }

      id = R.ViewIds.cycle_length_picker;
      // The picker found under this id must be an instance of the imported NumberPicker, or the
      // cast fails.
      NumberPicker cycleLengthPicker = ViewBindings.findChildViewById(rootView, id);
      if (cycleLengthPicker == null) {
        break missingId;
      }

      id = R.ViewIds.group_cycle;
      // A Group is found like any other view because it is itself a View in the hierarchy.
      Group groupCycle = ViewBindings.findChildViewById(rootView, id);
      if (groupCycle == null) {
        break missingId;
      }

      id = R.ViewIds.text_hint_cycle;
      AppCompatTextView textHintCycle = ViewBindings.findChildViewById(rootView, id);
      if (textHintCycle == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sysario;
      LinearLayoutCompat llSysario = ViewBindings.findChildViewById(rootView, id);
      if (llSysario == null) {
        break missingId;
      }

      id = R.ViewIds.menstrual_duration_icon;
      AppCompatImageView menstrualDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDurationIcon == null) {
        break missingId;
      }

      id = R.ViewIds.menstrual_duration_info_text;
      AppCompatTextView menstrualDurationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDurationInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.menstrual_duration_value;
      AppCompatTextView menstrualDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDurationValue == null) {
        break missingId;
      }

      id = R.ViewIds.menstrual_duration_picker;
      NumberPicker menstrualDurationPicker = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDurationPicker == null) {
        break missingId;
      }

      // groupSysario is required just like the visible views, even though it draws nothing itself.
      id = R.ViewIds.group_sysario;
      Group groupSysario = ViewBindings.findChildViewById(rootView, id);
      if (groupSysario == null) {
        break missingId;
      }

      id = R.ViewIds.text_hint_duration;
      AppCompatTextView textHintDuration = ViewBindings.findChildViewById(rootView, id);
      if (textHintDuration == null) {
        break missingId;
      }

      id = R.ViewIds.ll_lute;
      LinearLayoutCompat llLute = ViewBindings.findChildViewById(rootView, id);
      if (llLute == null) {
        break missingId;
      }

      id = R.ViewIds.luteal_length_icon;
      AppCompatImageView lutealLengthIcon = ViewBindings.findChildViewById(rootView, id);
      if (lutealLengthIcon == null) {
        break missingId;
      }

      id = R.ViewIds.luteal_length_info_text;
      AppCompatTextView lutealLengthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (lutealLengthInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.luteal_length_value;
      AppCompatTextView lutealLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (lutealLengthValue == null) {
        break missingId;
      }

      id = R.ViewIds.luteal_length_picker;
      NumberPicker lutealLengthPicker = ViewBindings.findChildViewById(rootView, id);
      if (lutealLengthPicker == null) {
        break missingId;
      }

      // groupLute is the last check, reached only when all earlier views were found.
      id = R.ViewIds.group_lute;
      Group groupLute = ViewBindings.findChildViewById(rootView, id);
      if (groupLute == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout whose root is another type throws
      // ClassCastException.
      return new ActivitySysarioSettingBinding((ConstraintLayout) rootView, ivBack, tvEdit, llCycle, cycleIcon, cycleInfoText, cycleLengthValue, cycleLengthPicker, groupCycle, textHintCycle, llSysario, menstrualDurationIcon, menstrualDurationInfoText, menstrualDurationValue, menstrualDurationPicker, groupSysario, textHintDuration, llLute, lutealLengthIcon, lutealLengthInfoText, lutealLengthValue, lutealLengthPicker, groupLute);
    }
    // The message carries the id's full package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
