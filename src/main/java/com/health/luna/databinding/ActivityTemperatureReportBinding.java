/*
 * Ties the temperature report layout to typed fields so screen code can reach its views without
 * looking them up. inflate builds the view tree from activity_temperature_report and hands its
 * root to bind, which searches the tree for each required id in a fixed order and passes the found
 * views to the constructor. Every field is final and set once there, and getRoot gives back the
 * ConstraintLayout root. If any required id is absent, bind throws NullPointerException naming
 * that id, so bind never returns a binding with a child missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.temperature.view.TemperatureArticleCharView;
import com.health.luna.ui.temperature.view.TemperatureHistoryView;
import com.health.luna.ui.temperature.widget.TemperatureLineChartView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityTemperatureReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it gets to ConstraintLayout only after all
   * child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemperatureArticleCharView articleCharView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final ConstraintLayout clReminder;

  @NonNull
  public final LinearLayoutCompat llyAdd;

  @NonNull
  public final LinearLayoutCompat llyEmptyTemperature;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TemperatureHistoryView rvTemperatureHistory;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * Holds the child found under the id temperatureLineChar; the field name and the layout id are
   * not the same string.
   */
  @NonNull
  public final TemperatureLineChartView temperatureLineChart;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvReadFullText;

  /**
   * Holds the child found under the id tvSetRemnider, so any direct lookup in the layout needs
   * that id rather than the field name.
   */
  @NonNull
  public final AppCompatTextView tvSetReminder;

  @NonNull
  public final BoldTextView tvTodayTemperature;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMask2;

  /**
   * Stores the views as given and checks nothing; bind is the path that makes sure each one exists
   * and comes from the same layout.
   */
  public ActivityTemperatureReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemperatureArticleCharView articleCharView, @NonNull LinearLayout bannerAd,
      @NonNull ConstraintLayout clReminder, @NonNull LinearLayoutCompat llyAdd,
      @NonNull LinearLayoutCompat llyEmptyTemperature, @NonNull NestedScrollView nsvContent,
      @NonNull TemperatureHistoryView rvTemperatureHistory, @NonNull SwitchCompat switchView,
      @NonNull TemperatureLineChartView temperatureLineChart,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvReadFullText,
      @NonNull AppCompatTextView tvSetReminder, @NonNull BoldTextView tvTodayTemperature,
      @NonNull View viewMask, @NonNull View viewMask2) {
    this.rootView = rootView;
    this.articleCharView = articleCharView;
    this.bannerAd = bannerAd;
    this.clReminder = clReminder;
    this.llyAdd = llyAdd;
    this.llyEmptyTemperature = llyEmptyTemperature;
    this.nsvContent = nsvContent;
    this.rvTemperatureHistory = rvTemperatureHistory;
    this.switchView = switchView;
    this.temperatureLineChart = temperatureLineChart;
    this.tvMore = tvMore;
    this.tvReadFullText = tvReadFullText;
    this.tvSetReminder = tvSetReminder;
    this.tvTodayTemperature = tvTodayTemperature;
    this.viewMask = viewMask;
    this.viewMask2 = viewMask2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root object on every call, the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for the
    // root from the parent, and makes the call return the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_temperature_report, parent, false);
    // A true attachToParent dereferences parent, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureReportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each step sets id before its lookup and the block is left on the first null, so the later
    // ids are never checked; with both bannerAd and viewMask absent, the message names bannerAd
    // only.
    missingId: {
      id = R.id.articleCharView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id; a view of another type under this id throws
      // ClassCastException at this assignment.
      TemperatureArticleCharView articleCharView = ViewBindings.findChildViewById(rootView, id);
      if (articleCharView == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.clReminder;
      ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
      if (clReminder == null) {
        break missingId;
      }

      id = R.id.clTemperature;
      ConstraintLayout clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.clTemperatureHistory;
      ConstraintLayout clTemperatureHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTemperatureHistory == null) {
        break missingId;
      }

      id = R.id.llyAdd;
      LinearLayoutCompat llyAdd = ViewBindings.findChildViewById(rootView, id);
      if (llyAdd == null) {
        break missingId;
      }

      id = R.id.llyEmptyTemperature;
      LinearLayoutCompat llyEmptyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llyEmptyTemperature == null) {
        break missingId;
      }

      id = R.id.llyTemperatureArticle;
      LinearLayoutCompat llyTemperatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (llyTemperatureArticle == null) {
        break missingId;
      }

      id = R.id.llyTodayTemperature;
      LinearLayoutCompat llyTodayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llyTodayTemperature == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvTemperatureHistory;
      TemperatureHistoryView rvTemperatureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureHistory == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.temperatureLineChar;
      TemperatureLineChartView temperatureLineChar = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLineChar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReadFullText;
      AppCompatTextView tvReadFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFullText == null) {
        break missingId;
      }

      id = R.id.tvSetRemnider;
      AppCompatTextView tvSetRemnider = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemnider == null) {
        break missingId;
      }

      id = R.id.tvTemperatureArticle;
      TextView tvTemperatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureArticle == null) {
        break missingId;
      }

      id = R.id.tvTemperatureChartDesc;
      TextView tvTemperatureChartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureChartDesc == null) {
        break missingId;
      }

      id = R.id.tvTemperatureLastTime;
      TextView tvTemperatureLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLastTime == null) {
        break missingId;
      }

      id = R.id.tvTemperatureRecord;
      TextView tvTemperatureRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRecord == null) {
        break missingId;
      }

      id = R.id.tvTemperatureTip;
      BoldTextView tvTemperatureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTip == null) {
        break missingId;
      }

      id = R.id.tvTodayTemperature;
      BoldTextView tvTodayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTemperature == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewMask2;
      View viewMask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMask2 == null) {
        break missingId;
      }

      // Reached only when all lookups above found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new ActivityTemperatureReportBinding((ConstraintLayout) rootView, articleCharView,
          bannerAd, clReminder, llyAdd, llyEmptyTemperature, nsvContent, rvTemperatureHistory,
          switchView, temperatureLineChar, tvMore, tvReadFullText, tvSetRemnider, tvTodayTemperature,
          viewMask, viewMask2);
    }
    // Turns the stored integer into its full resource name, package and id type included, so the
    // message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind gives callers either a complete binding or an exception, never a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
