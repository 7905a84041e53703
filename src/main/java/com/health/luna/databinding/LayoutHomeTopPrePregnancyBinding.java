/*
 * Wraps the pre-pregnancy home header layout. inflate builds the view tree from
 * R.layout.layout_home_top_pre_pregnancy and hands it to bind, which looks up each required child
 * by id and stores the found views in final fields. Callers then reach the widgets through those
 * fields and reach the ConstraintLayout root through getRoot. Both inflate overloads end in bind,
 * so a layout that lacks any looked-up id fails with a NullPointerException when it is bound, not
 * later on first use.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeSysarioRecordAssemblyView;
import com.health.luna.ui.main.home.view.HomeSysarioScienceRecommendView;
import com.ui.basers.widget.BoldTextView;

/**
 * Each field holds a view found by id in the layout and is set once by the constructor; the class
 * keeps no other state.
 */
public final class LayoutHomeTopPrePregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSysarioInfo;

  /**
   * Because this is a ConstraintLayout Group, changing its visibility applies to every view it
   * references in the layout, so one call shows or hides that whole set.
   */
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
  public final LottieAnimationView lottieFlower;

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
  public final TextView tvPregnancyChances;

  @NonNull
  public final TextView tvPregnancyChancesTip;

  @NonNull
  public final HomeSysarioRecordAssemblyView viewHomeRecord;

  @NonNull
  public final HomeSysarioScienceRecommendView viewScience;

  /**
   * Holds the stub object itself. Once ViewStub.inflate replaces the stub in the hierarchy, this
   * field still points to the detached stub, so keep the view that inflate returns instead.
   */
  @NonNull
  public final ViewStub vsSysarioLoading;

  /**
   * Assigns the views exactly as passed, with no null checks at run time; bind is the path that
   * has already confirmed each one was found.
   */
  public LayoutHomeTopPrePregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSysarioInfo, @NonNull Group groupEmpty,
      @NonNull AppCompatImageView ivNextDate, @NonNull AppCompatImageView ivNextIcon,
      @NonNull AppCompatImageView ivPreDate, @NonNull AppCompatImageView ivTodayLocation,
      @NonNull View line, @NonNull LottieAnimationView lottieFlower,
      @NonNull TextView tvCalendar, @NonNull BoldTextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvSysarioPredict, @NonNull TextView tvSysarioTips,
      @NonNull TextView tvPregnancyChances, @NonNull TextView tvPregnancyChancesTip,
      @NonNull HomeSysarioRecordAssemblyView viewHomeRecord,
      @NonNull HomeSysarioScienceRecommendView viewScience,
      @NonNull ViewStub vsSysarioLoading) {
    this.rootView = rootView;
    this.clSysarioInfo = clSysarioInfo;
    this.groupEmpty = groupEmpty;
    this.ivNextDate = ivNextDate;
    this.ivNextIcon = ivNextIcon;
    this.ivPreDate = ivPreDate;
    this.ivTodayLocation = ivTodayLocation;
    this.line = line;
    this.lottieFlower = lottieFlower;
    this.tvCalendar = tvCalendar;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvSysarioPredict = tvSysarioPredict;
    this.tvSysarioTips = tvSysarioTips;
    this.tvPregnancyChances = tvPregnancyChances;
    this.tvPregnancyChancesTip = tvPregnancyChancesTip;
    this.viewHomeRecord = viewHomeRecord;
    this.viewScience = viewScience;
    this.vsSysarioLoading = vsSysarioLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes from the XML, so whoever
    // adds the root later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params of the
    // parent's type from those attributes, while the actual add is left to the next line.
    View root = inflater.inflate(R.layout.layout_home_top_pre_pregnancy, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.clSysarioInfo;
      // The search covers the root's descendants but not the root view itself, and it returns null
      // when no view carries the id.
      ConstraintLayout clSysarioInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSysarioInfo == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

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

      // Unlike the other lookups, this id is read from a different package's R class, so binding
      // depends on that id value being the one the layout gives this view.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottieFlower;
      LottieAnimationView lottieFlower = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlower == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tvPregnancyChances;
      TextView tvPregnancyChances = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyChances == null) {
        break missingId;
      }

      id = R.id.tvPregnancyChancesTip;
      TextView tvPregnancyChancesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyChancesTip == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutHomeTopPrePregnancyBinding((ConstraintLayout) rootView, clSysarioInfo,
          groupEmpty, ivNextDate, ivNextIcon, ivPreDate, ivTodayLocation, line, lottieFlower,
          tvCalendar, tvDate, tvDay, tvSysarioPredict, tvSysarioTips, tvPregnancyChances,
          tvPregnancyChancesTip, viewHomeRecord, viewScience, vsSysarioLoading);
    }
    // getResourceName turns the integer id into package:type/entry form, so if tvDay were absent
    // the message would end in id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
