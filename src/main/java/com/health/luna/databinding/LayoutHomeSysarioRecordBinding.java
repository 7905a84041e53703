/*
 * Binds the sysario record layout: a ConstraintLayout root holding a flow level view, a constraint
 * Group, a RecyclerView, a SwitchCompat, an image view and a tip text. inflate creates the tree
 * and passes it to bind. bind finds the six children in that fixed order and builds the binding
 * only if none is missing. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeFlowLevelView;

/**
 * Typed handles to the views of layout_home_sysario_record. bind guarantees every field is
 * non-null.
 */
public final class LayoutHomeSysarioRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeFlowLevelView flowLevelView;

  /**
   * A ConstraintLayout Group found under groupSwitch; it applies its visibility to the views it
   * references in the root layout.
   */
  @NonNull
  public final Group switchGroup;

  @NonNull
  public final RecyclerView recordList;

  /**
   * The SwitchCompat found under switchSysario. openClickIcon below comes from switchOpenClick and
   * is an image view, not a switch.
   */
  @NonNull
  public final SwitchCompat menstruationSwitch;

  @NonNull
  public final AppCompatImageView openClickIcon;

  @NonNull
  public final TextView startTipText;

  /**
   * Assigns the arguments without checks; the non-null promise holds only for instances built by
   * bind.
   */
  public LayoutHomeSysarioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFlowLevelView flowLevelView, @NonNull Group switchGroup,
      @NonNull RecyclerView recordList, @NonNull SwitchCompat menstruationSwitch,
      @NonNull AppCompatImageView openClickIcon, @NonNull TextView startTipText) {
    this.rootView = rootView;
    this.flowLevelView = flowLevelView;
    this.switchGroup = switchGroup;
    this.recordList = recordList;
    this.menstruationSwitch = menstruationSwitch;
    this.openClickIcon = openClickIcon;
    this.startTipText = startTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSysarioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSysarioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while parent still supplies layout params.
    // attachToParent true then adds the view, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_sysario_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSysarioRecordBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception after the block can name it.
    int id;
    missingId: {
      id = R.ViewIds.flowLevelView;
      HomeFlowLevelView flowLevelView = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelView == null) {
        break missingId;
      }

      id = R.ViewIds.groupSwitch;
      Group switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.ViewIds.rvRecord;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.ViewIds.switchSysario;
      SwitchCompat menstruationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menstruationSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switchOpenClick;
      AppCompatImageView openClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (openClickIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioStartTip;
      TextView startTipText = ViewBindings.findChildViewById(rootView, id);
      if (startTipText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException if the top element is of another type.
      return new LayoutHomeSysarioRecordBinding((ConstraintLayout) rootView, flowLevelView,
          switchGroup, recordList, menstruationSwitch, openClickIcon, startTipText);
    }
    // Example: with flowLevelView and groupSwitch present but rvRecord absent, id is
    // R.ViewIds.rvRecord here, so the message names rvRecord's resource and the switch lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
