/*
 * Binds the recent-summary layout, a LinearLayoutCompat that holds cycle, days and regularity
 * containers with their icons, status icons and name, status and value texts, plus the llData
 * layout, a description, a title and spacer views. inflate creates the tree and passes it to bind.
 * bind looks up twenty-five ids in a fixed order and stops at the first one that is absent. Only
 * after every lookup succeeds does it cast the root and build the binding from twelve of the found
 * views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Typed handles to the views of layout_home_sysario_recent. Every field is non-null once built
 * through bind, because bind throws before construction if any required id is absent.
 */
public final class LayoutHomeSysarioRecentBinding implements ViewBinding {
  /**
   * The inflated top element, returned by getRoot; bind fills it by casting the incoming view to
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Container found under clSysarioCycle; the days and regularity containers below follow the same
   * pattern with their own ids.
   */
  @NonNull
  public final ConstraintLayout sysarioCycleLayout;

  @NonNull
  public final ConstraintLayout sysarioDaysLayout;

  @NonNull
  public final ConstraintLayout sysarioRegularityLayout;

  /**
   * Holds the view found under ivSysarioCycle. bind also requires ivSysarioCycleStatus to exist,
   * but that view has no field here.
   */
  @NonNull
  public final AppCompatImageView cycleIcon;

  @NonNull
  public final AppCompatImageView daysIcon;

  @NonNull
  public final AppCompatImageView regularityIcon;

  /**
   * Despite its name this is the llData child, a different view from rootView. Code that wants the
   * top element should use rootView or getRoot.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * The tvDesc text. bind also checks for tvTitle and for each section's name, status and value
   * texts, but none of them has a field.
   */
  @NonNull
  public final TextView descText;

  /**
   * The four View fields are found by their viewSysario and viewTitleSpace ids and are typed only
   * as View, so callers need a cast to use subtype methods.
   */
  @NonNull
  public final View daysLine;

  @NonNull
  public final View daysSpace;

  @NonNull
  public final View regularitySpace;

  @NonNull
  public final View titleSpace;

  /**
   * Stores each argument as given, with no checks. Only bind guarantees the non-null contract, so
   * direct callers must pass real views.
   */
  public LayoutHomeSysarioRecentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout sysarioCycleLayout, @NonNull ConstraintLayout sysarioDaysLayout,
      @NonNull ConstraintLayout sysarioRegularityLayout, @NonNull AppCompatImageView cycleIcon,
      @NonNull AppCompatImageView daysIcon, @NonNull AppCompatImageView regularityIcon,
      @NonNull LinearLayoutCompat root, @NonNull TextView descText, @NonNull View daysLine,
      @NonNull View daysSpace, @NonNull View regularitySpace, @NonNull View titleSpace) {
    this.rootView = rootView;
    this.sysarioCycleLayout = sysarioCycleLayout;
    this.sysarioDaysLayout = sysarioDaysLayout;
    this.sysarioRegularityLayout = sysarioRegularityLayout;
    this.cycleIcon = cycleIcon;
    this.daysIcon = daysIcon;
    this.regularityIcon = regularityIcon;
    this.root = root;
    this.descText = descText;
    this.daysLine = daysLine;
    this.daysSpace = daysSpace;
    this.regularitySpace = regularitySpace;
    this.titleSpace = titleSpace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayoutCompat top element, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutHomeSysarioRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSysarioRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent set the layout params and leaves the add to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_sysario_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSysarioRecentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it still identifies the one that returned
    // null.
    int id;
    // Each null result breaks out of this block, so the constructor call at its end runs only when
    // all twenty-five ids resolved.
    missingId: {
      id = R.ViewIds.clSysarioCycle;
      ConstraintLayout sysarioCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysarioCycleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.clSysarioDays;
      ConstraintLayout sysarioDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysarioDaysLayout == null) {
        break missingId;
      }

      id = R.ViewIds.clSysarioRegularity;
      ConstraintLayout sysarioRegularityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysarioRegularityLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioCycle;
      AppCompatImageView cycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioCycleStatus;
      AppCompatImageView ivSysarioCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioCycleStatus == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioDays;
      AppCompatImageView daysIcon = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioDaysStatus;
      AppCompatImageView ivSysarioDaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioDaysStatus == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioRegularity;
      AppCompatImageView regularityIcon = ViewBindings.findChildViewById(rootView, id);
      if (regularityIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysarioRegularityStatus;
      AppCompatImageView ivSysarioRegularityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioRegularityStatus == null) {
        break missingId;
      }

      id = R.ViewIds.llData;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.ViewIds.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycle;
      TextView tvSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycleStatus;
      TextView tvSysarioCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycleValue;
      TextView tvSysarioCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioDays;
      TextView tvSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioDaysStatus;
      TextView tvSysarioDaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDaysStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioDaysValue;
      TextView tvSysarioDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDaysValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioRegularity;
      TextView tvSysarioRegularity = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioRegularity == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioRegularityStatus;
      TextView tvSysarioRegularityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioRegularityStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioRegularityValue;
      TextView tvSysarioRegularityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioRegularityValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.viewSysarioDaysLine;
      View daysLine = ViewBindings.findChildViewById(rootView, id);
      if (daysLine == null) {
        break missingId;
      }

      id = R.ViewIds.viewSysarioDaysSpace;
      View daysSpace = ViewBindings.findChildViewById(rootView, id);
      if (daysSpace == null) {
        break missingId;
      }

      id = R.ViewIds.viewSysarioRegularitySpace;
      View regularitySpace = ViewBindings.findChildViewById(rootView, id);
      if (regularitySpace == null) {
        break missingId;
      }

      id = R.ViewIds.viewTitleSpace;
      View titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayoutCompat throws ClassCastException
      // only after every child was found.
      return new LayoutHomeSysarioRecentBinding((LinearLayoutCompat) rootView, sysarioCycleLayout,
          sysarioDaysLayout, sysarioRegularityLayout, cycleIcon, daysIcon, regularityIcon, root,
          descText, daysLine, daysSpace, regularitySpace, titleSpace);
    }
    // Example: if the three containers resolve but ivSysarioCycle does not, id equals
    // R.ViewIds.ivSysarioCycle here and the message ends with that id's full resource name. The
    // lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
