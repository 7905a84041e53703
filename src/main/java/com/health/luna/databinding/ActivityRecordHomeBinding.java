/*
 * Turns the record-home layout into typed references: a ConstraintLayout root, a calendar layout,
 * a week calendar view, a scrolling content area, date, today and save text views, a back image,
 * and eleven ViewStub placeholders. inflate builds the tree without attaching it, adds it to
 * parent if asked, and hands it to bind. bind resolves each required child by ID in a fixed order
 * and builds the binding only after all are found. A missing child ends the lookup with a
 * NullPointerException naming its ID. getRoot and getRootLayout return the same root object.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.CalendarHView;
import com.haibin.calendarview.CalendarLayout;

public final class ActivityRecordHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayoutCompat llyDate;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvToday;

  /**
   * A stub's own inflate call swaps it in the hierarchy for the inflated layout. After that, this
   * field still points at the detached stub, and a second inflate on it throws
   * IllegalStateException, so callers should keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub vsAppetite;

  @NonNull
  public final ViewStub vsDigestionDefecation;

  @NonNull
  public final ViewStub vsEdema;

  @NonNull
  public final ViewStub vsFlowLevel;

  @NonNull
  public final ViewStub vsLeucorrhea;

  @NonNull
  public final ViewStub vsMedicine;

  @NonNull
  public final ViewStub vsMood;

  @NonNull
  public final ViewStub vsOvulationTestPaper;

  @NonNull
  public final ViewStub vsPregnancyTest;

  @NonNull
  public final ViewStub vsSex;

  @NonNull
  public final ViewStub vsSymptoms;

  @NonNull
  public final CalendarHView weekView;

  /**
   * The constructor stores the given views as they are and checks nothing. Only bind ensures that
   * each view came from a successful lookup under the same root.
   */
  public ActivityRecordHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayoutCompat llyDate,
      @NonNull NestedScrollView nsvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvToday,
      @NonNull ViewStub vsAppetite, @NonNull ViewStub vsDigestionDefecation,
      @NonNull ViewStub vsEdema, @NonNull ViewStub vsFlowLevel, @NonNull ViewStub vsLeucorrhea,
      @NonNull ViewStub vsMedicine, @NonNull ViewStub vsMood,
      @NonNull ViewStub vsOvulationTestPaper, @NonNull ViewStub vsPregnancyTest,
      @NonNull ViewStub vsSex, @NonNull ViewStub vsSymptoms, @NonNull CalendarHView weekView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.clContent = clContent;
    this.ivToolbarBack = ivToolbarBack;
    this.llyDate = llyDate;
    this.nsvContent = nsvContent;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvToday = tvToday;
    this.vsAppetite = vsAppetite;
    this.vsDigestionDefecation = vsDigestionDefecation;
    this.vsEdema = vsEdema;
    this.vsFlowLevel = vsFlowLevel;
    this.vsLeucorrhea = vsLeucorrhea;
    this.vsMedicine = vsMedicine;
    this.vsMood = vsMood;
    this.vsOvulationTestPaper = vsOvulationTestPaper;
    this.vsPregnancyTest = vsPregnancyTest;
    this.vsSex = vsSex;
    this.vsSymptoms = vsSymptoms;
    this.weekView = weekView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout, so callers can use
   * constraint-specific API without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and stays
    // unattached until the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means parent must be
    // non-null whenever attachToParent is true, or the addView call fails.
    View root = inflater.inflate(R.layout.activity_record_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordHomeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. Example: if calendarLayout and clContent
    // are found but tvDate is absent, the block breaks with id equal to R.id.tvDate, the lookups
    // after it never run, and the message names tvDate.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only the first absent view is reported even when
      // several are missing.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.llyDate;
      LinearLayoutCompat llyDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llyDate == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvToday;
      AppCompatTextView tvToday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // A ViewStub can be found only while it is still in the tree. Once inflated it removes
      // itself, so calling bind on a tree whose stub is already expanded takes the missing-ID path
      // unless the inflated view carries the same ID.
      id = R.id.vsAppetite;
      ViewStub vsAppetite = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsAppetite == null) {
        break missingId;
      }

      id = R.id.vsDigestionDefecation;
      ViewStub vsDigestionDefecation = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsDigestionDefecation == null) {
        break missingId;
      }

      id = R.id.vsEdema;
      ViewStub vsEdema = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsEdema == null) {
        break missingId;
      }

      id = R.id.vsFlowLevel;
      ViewStub vsFlowLevel = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsFlowLevel == null) {
        break missingId;
      }

      id = R.id.vsLeucorrhea;
      ViewStub vsLeucorrhea = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsLeucorrhea == null) {
        break missingId;
      }

      id = R.id.vsMedicine;
      ViewStub vsMedicine = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsMedicine == null) {
        break missingId;
      }

      id = R.id.vsMood;
      ViewStub vsMood = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsMood == null) {
        break missingId;
      }

      id = R.id.vsOvulationTestPaper;
      ViewStub vsOvulationTestPaper = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsOvulationTestPaper == null) {
        break missingId;
      }

      id = R.id.vsPregnancyTest;
      ViewStub vsPregnancyTest = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsPregnancyTest == null) {
        break missingId;
      }

      id = R.id.vsSex;
      ViewStub vsSex = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsSex == null) {
        break missingId;
      }

      id = R.id.vsSymptoms;
      ViewStub vsSymptoms = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsSymptoms == null) {
        break missingId;
      }

      id = R.id.weekView;
      CalendarHView weekView = (CalendarHView) ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type throws
      // ClassCastException, not the missing-ID exception. The arguments are positional, so
      // swapping two ViewStubs here would compile and bind the wrong fields without any error.
      return new ActivityRecordHomeBinding((ConstraintLayout) rootView, calendarLayout, clContent,
          ivToolbarBack, llyDate, nsvContent, tvDate, tvSave, tvToday, vsAppetite,
          vsDigestionDefecation, vsEdema, vsFlowLevel, vsLeucorrhea, vsMedicine, vsMood,
          vsOvulationTestPaper, vsPregnancyTest, vsSex, vsSymptoms, weekView);
    }
    // getResourceName turns the int ID back into its package:type/entry form so that the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
