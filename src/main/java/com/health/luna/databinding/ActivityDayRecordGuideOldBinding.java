/*
 * Binds the views of activity_day_record_guide_old in the same pattern as
 * ActivityDayRecordGuideBinding: either inflate overload inflates the layout and passes its root
 * to bind. bind checks every required id below the root and builds the binding only if all of them
 * are present. It looks up more views than it stores: iv_edit, tv_record, tv_record_hint and
 * view_flow are checked and then dropped, so removing any of them from the layout still makes bind
 * throw.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.article.widget.ArticlesHorView;
import com.health.luna.ui.record.widget.SysarioLabelFlowView;
import com.health.luna.ui.record.widget.SysarioLineChartView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Typed references to the views of activity_day_record_guide_old. Its root is a NestedScrollView
 * rather than a ConstraintLayout, and it exposes viewAh and vsSysarioChart in place of the newer
 * layout's article and sysario views.
 */
public final class ActivityDayRecordGuideOldBinding implements ViewBinding {
  /**
   * Because this field is a NestedScrollView, bind casts the root to that type, and a layout whose
   * root is anything else throws ClassCastException there.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSysario;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ThinTextView tvEasyDate;

  @NonNull
  public final BoldTextView tvSysarioTitle;

  @NonNull
  public final ArticlesHorView viewAh;

  /**
   * bind requires both this chart view and the vs_sysario_chart stub, so the layout must contain
   * the chart directly as well as a stub under that id.
   */
  @NonNull
  public final SysarioLineChartView viewSysarioChart;

  @NonNull
  public final View viewRecord;

  /**
   * The stub fields keep pointing at the placeholders. After a stub inflates, it leaves the
   * hierarchy, and calling inflate() on the stored field again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsDayPre;

  @NonNull
  public final ViewStub vsDayTrace;

  @NonNull
  public final ViewStub vsSysarioChart;

  @NonNull
  public final ViewStub vsSymptoms;

  /**
   * Only assigns and checks nothing; the lookups in bind are what guarantee that each argument
   * exists.
   */
  public ActivityDayRecordGuideOldBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSysario, @NonNull ConstraintLayout clRecord,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llTop, @NonNull ThinTextView tvEasyDate,
      @NonNull BoldTextView tvSysarioTitle, @NonNull ArticlesHorView viewAh,
      @NonNull SysarioLineChartView viewSysarioChart, @NonNull View viewRecord,
      @NonNull ViewStub vsDayPre, @NonNull ViewStub vsDayTrace, @NonNull ViewStub vsSysarioChart,
      @NonNull ViewStub vsSymptoms) {
    this.rootView = rootView;
    this.clSysario = clSysario;
    this.clRecord = clRecord;
    this.llRecord = llRecord;
    this.llTop = llTop;
    this.tvEasyDate = tvEasyDate;
    this.tvSysarioTitle = tvSysarioTitle;
    this.viewAh = viewAh;
    this.viewSysarioChart = viewSysarioChart;
    this.viewRecord = viewRecord;
    this.vsDayPre = vsDayPre;
    this.vsDayTrace = vsDayTrace;
    this.vsSysarioChart = vsSysarioChart;
    this.vsSymptoms = vsSymptoms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayRecordGuideOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayRecordGuideOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; attaching is left to the check below,
    // so root is the layout's own root.
    View root = inflater.inflate(R.layout.activity_day_record_guide_old, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayRecordGuideOldBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.cl_sysario;
      ConstraintLayout clSysario = ViewBindings.findChildViewById(rootView, id);
      if (clSysario == null) {
        break missingId;
      }

      id = R.ViewIds.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      // Looked up only to require its presence and never stored.
      id = R.ViewIds.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.ViewIds.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_easy_date;
      ThinTextView tvEasyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_title;
      BoldTextView tvSysarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioTitle == null) {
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

      id = R.ViewIds.view_ah;
      ArticlesHorView viewAh = ViewBindings.findChildViewById(rootView, id);
      if (viewAh == null) {
        break missingId;
      }

      id = R.ViewIds.view_flow;
      SysarioLabelFlowView viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }

      // Generic typing casts the found view to SysarioLineChartView, so a view of another class
      // under this id throws ClassCastException rather than the missing-id error.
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

      id = R.ViewIds.vs_sysario_chart;
      ViewStub vsSysarioChart = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioChart == null) {
        break missingId;
      }

      id = R.ViewIds.vs_symptoms;
      ViewStub vsSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (vsSymptoms == null) {
        break missingId;
      }

      // Presence-only views such as ivEdit and viewFlow are dropped here, and the cast fails for
      // any root that is not a NestedScrollView.
      return new ActivityDayRecordGuideOldBinding((NestedScrollView) rootView, clSysario, clRecord,
          llRecord, llTop, tvEasyDate, tvSysarioTitle, viewAh, viewSysarioChart, viewRecord, vsDayPre,
          vsDayTrace, vsSysarioChart, vsSymptoms);
    }
    // Names only the first missing id in lookup order, in package:type/name form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
