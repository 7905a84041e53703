/*
 * Wraps the layout_home_top_sysario view tree in an object whose fields point straight at its
 * child views. Callers either pass an already inflated root to bind, or let inflate create the
 * tree and then bind it, so both paths end in the same ordered series of lookups. bind checks
 * every required id in turn and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. The fields are filled once in the constructor and never reassigned,
 * so no view is looked up again after bind returns.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeSysarioRecordAssemblyView;
import com.health.luna.ui.main.home.view.HomeSysarioScienceRecommendView;
import com.ui.basers.widget.BoldTextView;

/**
 * Holds direct references to the views of layout_home_top_sysario. Every field is non-null because
 * bind refuses to build an instance when any required view is absent.
 */
public final class LayoutHomeTopSysarioBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and the cast there requires the layout root
   * to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSysarioInfo;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivNextDate;

  @NonNull
  public final AppCompatImageView ivNextIcon;

  @NonNull
  public final AppCompatImageView ivPreDate;

  @NonNull
  public final AppCompatImageView ivTodayLocation;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final BoldTextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSysarioPredict;

  @NonNull
  public final TextView tvSysarioTips;

  @NonNull
  public final HomeSysarioRecordAssemblyView viewHomeRecord;

  @NonNull
  public final HomeSysarioScienceRecommendView viewScience;

  /**
   * Holds the stub itself rather than what it inflates. Once ViewStub.inflate has run, the stub is
   * no longer in the hierarchy, so the inflated content must be taken from that call's return
   * value.
   */
  @NonNull
  public final ViewStub vsSysarioLoading;

  /**
   * Stores each view as given and does no lookup or null check of its own, so the non-null
   * guarantee holds only for instances built through bind.
   */
  public LayoutHomeTopSysarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSysarioInfo, @NonNull Group groupEmpty,
      @NonNull AppCompatImageView ivNextDate,
      @NonNull AppCompatImageView ivNextIcon, @NonNull AppCompatImageView ivPreDate,
      @NonNull AppCompatImageView ivTodayLocation, @NonNull View line,
      @NonNull TextView tvCalendar, @NonNull BoldTextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvSysarioPredict,
      @NonNull TextView tvSysarioTips, @NonNull HomeSysarioRecordAssemblyView viewHomeRecord,
      @NonNull HomeSysarioScienceRecommendView viewScience, @NonNull ViewStub vsSysarioLoading) {
    this.rootView = rootView;
    this.clSysarioInfo = clSysarioInfo;
    this.groupEmpty = groupEmpty;
    this.ivNextDate = ivNextDate;
    this.ivNextIcon = ivNextIcon;
    this.ivPreDate = ivPreDate;
    this.ivTodayLocation = ivTodayLocation;
    this.line = line;
    this.tvCalendar = tvCalendar;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvSysarioPredict = tvSysarioPredict;
    this.tvSysarioTips = tvSysarioTips;
    this.viewHomeRecord = viewHomeRecord;
    this.viewScience = viewScience;
    this.vsSysarioLoading = vsSysarioLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the layout root, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopSysarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are dropped and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopSysarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, while a given parent still supplies the root's layout params. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_home_top_sysario, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopSysarioBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in a fixed order, so only the first missing view is reported.
    int id;
    // Leaving this block early skips the constructor and falls through to the throw below, while
    // finishing it always returns a binding.
    missingId: {
      id = R.id.clSysarioInfo;
      // findChildViewById searches below rootView and returns null when no view with this id
      // exists there or when rootView is not a ViewGroup.
      ConstraintLayout clSysarioInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSysarioInfo == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.ivEmptyEditSysario;
      AppCompatImageView ivEmptyEditSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyEditSysario == null) {
        break missingId;
      }

      id = R.id.ivNextDate;
      AppCompatImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.ivNextIcon;
      AppCompatImageView ivNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNextIcon == null) {
        break missingId;
      }

      id = R.id.ivPreDate;
      AppCompatImageView ivPreDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDate == null) {
        break missingId;
      }

      id = R.id.ivTodayLocation;
      AppCompatImageView ivTodayLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayLocation == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvSysarioPredict;
      TextView tvSysarioPredict = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioPredict == null) {
        break missingId;
      }

      id = R.id.tvSysarioTips;
      TextView tvSysarioTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioTips == null) {
        break missingId;
      }

      id = R.id.viewHomeRecord;
      HomeSysarioRecordAssemblyView viewHomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeRecord == null) {
        break missingId;
      }

      id = R.id.viewScience;
      HomeSysarioScienceRecommendView viewScience = ViewBindings.findChildViewById(rootView, id);
      if (viewScience == null) {
        break missingId;
      }

      id = R.id.vsSysarioLoading;
      ViewStub vsSysarioLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioLoading == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new LayoutHomeTopSysarioBinding((ConstraintLayout) rootView, clSysarioInfo, groupEmpty,
          ivNextDate, ivNextIcon, ivPreDate, ivTodayLocation, line, tvCalendar,
          tvDate, tvDay, tvSysarioPredict, tvSysarioTips, viewHomeRecord, viewScience,
          vsSysarioLoading);
    }
    // Example: if groupEmpty is absent, clSysarioInfo passes and id is left at R.id.groupEmpty.
    // The message then ends with that resource name in package:type/entry form, ending in
    // id/groupEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
