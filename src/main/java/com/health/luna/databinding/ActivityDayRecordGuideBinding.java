/*
 * Holds typed references to the views of the activity_day_record_guide layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up each
 * required id below the root and throws if any is absent, then passes the views it found to the
 * constructor. Only some of the found views are kept as fields; the others are looked up only to
 * require that the layout still contains them. The instance holds no other state, and its fields
 * never change after construction.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.article.widget.ArticlesView;
import com.health.luna.ui.record.widget.SysarioGuideView;
import com.health.luna.ui.record.widget.SysarioLabelFlowView;
import com.health.luna.ui.record.widget.SysarioLineChartView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Every field is final and set once by the constructor. When the instance comes from inflate or
 * bind, each field refers to a view that bind actually found under the root.
 */
public final class ActivityDayRecordGuideBinding implements ViewBinding {
  /**
   * Kept with its concrete ConstraintLayout type so callers can use layout-specific methods
   * without a cast; getRoot hands out this same object as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSysario;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ThinTextView tvCurPeriod;

  @NonNull
  public final ThinTextView tvEasyDate;

  @NonNull
  public final ThinTextView tvSysarioSubTitle;

  @NonNull
  public final BoldTextView tvSysarioTitle;

  @NonNull
  public final ThinTextView tvNextPeriod;

  @NonNull
  public final ArticlesView viewArticle;

  @NonNull
  public final SysarioGuideView viewSysario;

  @NonNull
  public final SysarioLineChartView viewSysarioChart;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRecord;

  /**
   * The four ViewStub fields refer to the placeholders, not to what they inflate. Once a stub's
   * inflate() replaces it in the hierarchy, the field still points at the detached stub, and
   * calling inflate() on it a second time throws IllegalStateException. Keep the view that
   * inflate() returns instead.
   */
  @NonNull
  public final ViewStub vsDayPre;

  @NonNull
  public final ViewStub vsDayTrace;

  @NonNull
  public final ViewStub vsFun;

  @NonNull
  public final ViewStub vsSymptoms;

  public ActivityDayRecordGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSysario, @NonNull ConstraintLayout clRecord,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDesc,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llEdit, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llTop,
      @NonNull ThinTextView tvCurPeriod, @NonNull ThinTextView tvEasyDate,
      @NonNull ThinTextView tvSysarioSubTitle, @NonNull BoldTextView tvSysarioTitle,
      @NonNull ThinTextView tvNextPeriod, @NonNull ArticlesView viewArticle,
      @NonNull SysarioGuideView viewSysario, @NonNull SysarioLineChartView viewSysarioChart,
      @NonNull View viewRecord, @NonNull ViewStub vsDayPre, @NonNull ViewStub vsDayTrace,
      @NonNull ViewStub vsFun, @NonNull ViewStub vsSymptoms) {
    this.rootView = rootView;
    this.clSysario = clSysario;
    this.clRecord = clRecord;
    this.ivBack = ivBack;
    this.ivDesc = ivDesc;
    this.llBar = llBar;
    this.llEdit = llEdit;
    this.llRecord = llRecord;
    this.llSecond = llSecond;
    this.llTop = llTop;
    this.tvCurPeriod = tvCurPeriod;
    this.tvEasyDate = tvEasyDate;
    this.tvSysarioSubTitle = tvSysarioSubTitle;
    this.tvSysarioTitle = tvSysarioTitle;
    this.tvNextPeriod = tvNextPeriod;
    this.viewArticle = viewArticle;
    this.viewSysario = viewSysario;
    this.viewSysarioChart = viewSysarioChart;
    this.viewRecord = viewRecord;
    this.vsDayPre = vsDayPre;
    this.vsDayTrace = vsDayTrace;
    this.vsFun = vsFun;
    this.vsSymptoms = vsSymptoms;
  }

  /**
   * Returns the exact root object that bind received, so it is the view to place on screen or into
   * a container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
   * anywhere; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityDayRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams suited
    // to that parent but leaves attaching to the check below. The returned value is therefore the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_day_record_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDayRecordGuideBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When the labeled block is left by break, id still holds
    // the id that was not found, and the message built after the block depends on this.
    int id;
    // Leaving this block by break skips the return and falls through to the exception; finishing
    // it without a break always returns a binding.
    missingId: {
      id = R.ViewIds.cl_sysario;
      // findChildViewById searches below rootView and returns null when the id is absent or when
      // rootView is not a ViewGroup. The result is cast to the declared type through generics, so
      // a view with the right id but an unrelated class throws ClassCastException here instead of
      // being reported as missing.
      ConstraintLayout clSysario = ViewBindings.findChildViewById(rootView, id);
      if (clSysario == null) {
        break missingId;
      }

      id = R.ViewIds.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      // Checked for presence only and not stored. The same holds for iv_cur_dot, iv_edit,
      // iv_next_dot, tv_cur_period_title, tv_sysario_cycle_title, tv_next_period_title, tv_record,
      // tv_record_hint and view_flow. Removing any of them from the layout still makes bind throw.
      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_cur_dot;
      ShapeableImageView ivCurDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCurDot == null) {
        break missingId;
      }

      id = R.ViewIds.iv_desc;
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_next_dot;
      ShapeableImageView ivNextDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDot == null) {
        break missingId;
      }

      id = R.ViewIds.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.ViewIds.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.ViewIds.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.ViewIds.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cur_period;
      ThinTextView tvCurPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPeriod == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cur_period_title;
      ThinTextView tvCurPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPeriodTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_easy_date;
      ThinTextView tvEasyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle_title;
      ThinTextView tvSysarioCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_sub_title;
      ThinTextView tvSysarioSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_title;
      BoldTextView tvSysarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_next_period;
      ThinTextView tvNextPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPeriod == null) {
        break missingId;
      }

      id = R.ViewIds.tv_next_period_title;
      ThinTextView tvNextPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPeriodTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_record;
      BoldTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.ViewIds.tv_record_hint;
      ThinTextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
        break missingId;
      }

      id = R.ViewIds.viewArticle;
      ArticlesView viewArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewArticle == null) {
        break missingId;
      }

      id = R.ViewIds.view_flow;
      SysarioLabelFlowView viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }

      id = R.ViewIds.viewSysario;
      SysarioGuideView viewSysario = ViewBindings.findChildViewById(rootView, id);
      if (viewSysario == null) {
        break missingId;
      }

      id = R.ViewIds.view_sysario_chart;
      SysarioLineChartView viewSysarioChart = ViewBindings.findChildViewById(rootView, id);
      if (viewSysarioChart == null) {
        break missingId;
      }

      id = R.ViewIds.view_record;
      View viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.ViewIds.vs_day_pre;
      ViewStub vsDayPre = ViewBindings.findChildViewById(rootView, id);
      if (vsDayPre == null) {
        break missingId;
      }

      id = R.ViewIds.vs_day_trace;
      ViewStub vsDayTrace = ViewBindings.findChildViewById(rootView, id);
      if (vsDayTrace == null) {
        break missingId;
      }

      id = R.ViewIds.vs_fun;
      ViewStub vsFun = ViewBindings.findChildViewById(rootView, id);
      if (vsFun == null) {
        break missingId;
      }

      id = R.ViewIds.vs_symptoms;
      ViewStub vsSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (vsSymptoms == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type passes
      // every lookup and then throws ClassCastException here. Views that were checked only for
      // presence are not passed on and go out of scope.
      return new ActivityDayRecordGuideBinding((ConstraintLayout) rootView, clSysario, clRecord,
          ivBack, ivDesc, llBar, llEdit, llRecord, llSecond, llTop, tvCurPeriod, tvEasyDate,
          tvSysarioSubTitle, tvSysarioTitle, tvNextPeriod, viewArticle, viewSysario, viewSysarioChart,
          viewRecord, vsDayPre, vsDayTrace, vsFun, vsSymptoms);
    }
    // Reached only through a break, with id holding the first missing id in lookup order.
    // getResourceName turns it into the package:type/name form for the message, and it throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported even when several are missing, so after adding it back,
    // bind may still fail on the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
