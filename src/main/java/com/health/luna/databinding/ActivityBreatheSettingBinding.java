/*
 * Binds the breathe settings layout to typed fields: a header, eight icon and label pairs, three
 * switches and nine divider views. Both inflate overloads end in bind, which finds each required
 * child by id, throws on the first one that is missing, and otherwise passes the found views to
 * the constructor. Lookups run in alphabetical order of id name, so a failure is reported in that
 * order, not by position on screen.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityBreatheSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Header container found under cl_header, a separate view from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Eight icon fields, balanceIcon through resonantIcon, each sharing its type name with one of
   * the eight label fields further down.
   */
  @NonNull
  public final AppCompatImageView balanceIcon;

  @NonNull
  public final AppCompatImageView boxIcon;

  @NonNull
  public final AppCompatImageView diaphragmaticIcon;

  @NonNull
  public final AppCompatImageView fseIcon;

  @NonNull
  public final AppCompatImageView hawaiianIcon;

  @NonNull
  public final AppCompatImageView nadiIcon;

  @NonNull
  public final AppCompatImageView pursedIcon;

  @NonNull
  public final AppCompatImageView resonantIcon;

  /**
   * Three SwitchCompat toggles; the binding only exposes them and sets no checked state or
   * listeners.
   */
  @NonNull
  public final SwitchCompat screenSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  /**
   * Labels are typed as plain TextView, so any TextView subclass placed at these ids in the layout
   * binds here.
   */
  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView boxLabel;

  @NonNull
  public final TextView diaphragmaticLabel;

  @NonNull
  public final TextView fseLabel;

  @NonNull
  public final TextView hawaiianLabel;

  @NonNull
  public final TextView nadiLabel;

  @NonNull
  public final TextView pursedLabel;

  @NonNull
  public final TextView resonantLabel;

  /**
   * Nine divider views held as plain View and declared in alphabetical order of their id names,
   * which is why lineFifth comes before lineFirst.
   */
  @NonNull
  public final View lineFifth;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineFourth;

  @NonNull
  public final View lineSecond;

  @NonNull
  public final View lineSeventh;

  @NonNull
  public final View lineShake;

  @NonNull
  public final View lineSixth;

  @NonNull
  public final View lineSound;

  @NonNull
  public final View lineThird;

  /**
   * Takes the root plus 30 child views in the same order in which bind finds them. Many parameters
   * share a type, so swapping two of them would still compile but bind the wrong views; keep every
   * call site in step with this parameter list.
   */
  public ActivityBreatheSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView balanceIcon, @NonNull AppCompatImageView boxIcon,
      @NonNull AppCompatImageView diaphragmaticIcon, @NonNull AppCompatImageView fseIcon,
      @NonNull AppCompatImageView hawaiianIcon, @NonNull AppCompatImageView nadiIcon,
      @NonNull AppCompatImageView pursedIcon, @NonNull AppCompatImageView resonantIcon,
      @NonNull SwitchCompat screenSwitch, @NonNull SwitchCompat soundSwitch,
      @NonNull SwitchCompat vibrationSwitch, @NonNull TextView balanceLabel,
      @NonNull TextView boxLabel, @NonNull TextView diaphragmaticLabel, @NonNull TextView fseLabel,
      @NonNull TextView hawaiianLabel, @NonNull TextView nadiLabel, @NonNull TextView pursedLabel,
      @NonNull TextView resonantLabel, @NonNull View lineFifth, @NonNull View lineFirst,
      @NonNull View lineFourth, @NonNull View lineSecond, @NonNull View lineSeventh,
      @NonNull View lineShake, @NonNull View lineSixth, @NonNull View lineSound,
      @NonNull View lineThird) {
    this.rootView = rootView;
    this.header = header;
    this.backIcon = backIcon;
    this.balanceIcon = balanceIcon;
    this.boxIcon = boxIcon;
    this.diaphragmaticIcon = diaphragmaticIcon;
    this.fseIcon = fseIcon;
    this.hawaiianIcon = hawaiianIcon;
    this.nadiIcon = nadiIcon;
    this.pursedIcon = pursedIcon;
    this.resonantIcon = resonantIcon;
    this.screenSwitch = screenSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.balanceLabel = balanceLabel;
    this.boxLabel = boxLabel;
    this.diaphragmaticLabel = diaphragmaticLabel;
    this.fseLabel = fseLabel;
    this.hawaiianLabel = hawaiianLabel;
    this.nadiLabel = nadiLabel;
    this.pursedLabel = pursedLabel;
    this.resonantLabel = resonantLabel;
    this.lineFifth = lineFifth;
    this.lineFirst = lineFirst;
    this.lineFourth = lineFourth;
    this.lineSecond = lineSecond;
    this.lineSeventh = lineSeventh;
    this.lineShake = lineShake;
    this.lineSixth = lineSixth;
    this.lineSound = lineSound;
    this.lineThird = lineThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than parent;
    // a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_breathe_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps past this labeled block to the error path, so the return
    // statement is reached only when every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that after a break it holds exactly the id that
      // failed, which the error message then names.
      id = R.ViewIds.cl_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_balance;
      AppCompatImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_box;
      AppCompatImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_diaphragmatic;
      AppCompatImageView diaphragmaticIcon = ViewBindings.findChildViewById(rootView, id);
      if (diaphragmaticIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fse;
      AppCompatImageView fseIcon = ViewBindings.findChildViewById(rootView, id);
      if (fseIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_hawaiian;
      AppCompatImageView hawaiianIcon = ViewBindings.findChildViewById(rootView, id);
      if (hawaiianIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_nadi;
      AppCompatImageView nadiIcon = ViewBindings.findChildViewById(rootView, id);
      if (nadiIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pursed;
      AppCompatImageView pursedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pursedIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_resonant;
      AppCompatImageView resonantIcon = ViewBindings.findChildViewById(rootView, id);
      if (resonantIcon == null) {
        break missingId;
      }

      // findChildViewById returns its result under a generic type, so a view of another class at
      // this id would fail here with a ClassCastException rather than come back null.
      id = R.ViewIds.switch_screen;
      SwitchCompat screenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sound;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_vibration;
      SwitchCompat vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_balance;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_box;
      TextView boxLabel = ViewBindings.findChildViewById(rootView, id);
      if (boxLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_diaphragmatic;
      TextView diaphragmaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (diaphragmaticLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fse;
      TextView fseLabel = ViewBindings.findChildViewById(rootView, id);
      if (fseLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hawaiian;
      TextView hawaiianLabel = ViewBindings.findChildViewById(rootView, id);
      if (hawaiianLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nadi;
      TextView nadiLabel = ViewBindings.findChildViewById(rootView, id);
      if (nadiLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pursed;
      TextView pursedLabel = ViewBindings.findChildViewById(rootView, id);
      if (pursedLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_resonant;
      TextView resonantLabel = ViewBindings.findChildViewById(rootView, id);
      if (resonantLabel == null) {
        break missingId;
      }

      // These four text views and the container at vl_breather_type are required as well: if any
      // of them is absent, bind throws just as it does for the stored views.
      id = R.ViewIds.tv_screen;
      ThinTextView screenText = ViewBindings.findChildViewById(rootView, id);
      if (screenText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sound;
      ThinTextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vibration;
      ThinTextView vibrationText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationText == null) {
        break missingId;
      }

      // view_line_fifth is checked before view_line_first because ids are taken in alphabetical
      // order of name; if both are missing, the error names view_line_fifth.
      id = R.ViewIds.view_line_fifth;
      View lineFifth = ViewBindings.findChildViewById(rootView, id);
      if (lineFifth == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_first;
      View lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_fourth;
      View lineFourth = ViewBindings.findChildViewById(rootView, id);
      if (lineFourth == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_second;
      View lineSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_seventh;
      View lineSeventh = ViewBindings.findChildViewById(rootView, id);
      if (lineSeventh == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_shake;
      View lineShake = ViewBindings.findChildViewById(rootView, id);
      if (lineShake == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_sixth;
      View lineSixth = ViewBindings.findChildViewById(rootView, id);
      if (lineSixth == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_sound;
      View lineSound = ViewBindings.findChildViewById(rootView, id);
      if (lineSound == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_third;
      View lineThird = ViewBindings.findChildViewById(rootView, id);
      if (lineThird == null) {
        break missingId;
      }

      id = R.ViewIds.vl_breather_type;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above breaks out on null; the root cast
      // means bind accepts only a ConstraintLayout root.
      return new ActivityBreatheSettingBinding((ConstraintLayout) rootView, header, backIcon,
          balanceIcon, boxIcon, diaphragmaticIcon, fseIcon, hawaiianIcon, nadiIcon, pursedIcon,
          resonantIcon, screenSwitch, soundSwitch, vibrationSwitch, balanceLabel, boxLabel,
          diaphragmaticLabel, fseLabel, hawaiianLabel, nadiLabel, pursedLabel, resonantLabel,
          lineFifth, lineFirst, lineFourth, lineSecond, lineSeventh, lineShake, lineSixth, lineSound,
          lineThird);
    }
    // Turns the failing id into its full resource name, so the message identifies the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
