/*
 * Wraps an inflated sleep-reminder header layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * checks each required id in a fixed order, keeps ten references, and binds the nested label
 * layout through LayoutReportLabelBinding. If any id is absent, bind throws at once and names that
 * id, so an instance returned by bind holds only non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.sleep.report.chart.AverageBarCharView;
import com.health.luna.ui.main.home.view.SleepPlayControlView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRemindSleepHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to this type only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepPlayControlView btSleep;

  @NonNull
  public final CardView btSleepGuide;

  @NonNull
  public final AverageBarCharView chartQuality;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clQualityChar;

  /**
   * Holds a binding for the included label layout rather than a raw view; that binding's own bind
   * has already checked its two text views.
   */
  @NonNull
  public final LayoutReportLabelBinding labelQuality;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final BoldTextView tvQualityAverage;

  @NonNull
  public final View viewGuide;

  /**
   * Stores the views as given and checks nothing, so unlike bind it guarantees presence only
   * through the annotations.
   */
  public LayoutRemindSleepHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepPlayControlView btSleep, @NonNull CardView btSleepGuide,
      @NonNull AverageBarCharView chartQuality, @NonNull ConstraintLayout clGuide,
      @NonNull ConstraintLayout clQualityChar, @NonNull LayoutReportLabelBinding labelQuality,
      @NonNull TextView tvDays, @NonNull BoldTextView tvQualityAverage, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.btSleep = btSleep;
    this.btSleepGuide = btSleepGuide;
    this.chartQuality = chartQuality;
    this.clGuide = clGuide;
    this.clQualityChar = clQualityChar;
    this.labelQuality = labelQuality;
    this.tvDays = tvDays;
    this.tvQualityAverage = tvQualityAverage;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindSleepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindSleepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root for binding; a given
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_remind_sleep_header, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindSleepHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the first view
    // that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw below.
    missingId: {
      id = R.ViewIds.btSleep;
      SleepPlayControlView btSleep = ViewBindings.findChildViewById(rootView, id);
      if (btSleep == null) {
        break missingId;
      }

      id = R.ViewIds.btSleepGuide;
      CardView btSleepGuide = ViewBindings.findChildViewById(rootView, id);
      if (btSleepGuide == null) {
        break missingId;
      }

      id = R.ViewIds.chartQuality;
      AverageBarCharView chartQuality = ViewBindings.findChildViewById(rootView, id);
      if (chartQuality == null) {
        break missingId;
      }

      id = R.ViewIds.clGuide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.ViewIds.clQualityChar;
      ConstraintLayout clQualityChar = ViewBindings.findChildViewById(rootView, id);
      if (clQualityChar == null) {
        break missingId;
      }

      // Like every id in this block, ivBg must be present; one absent view fails the whole bind.
      id = R.ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.ivGuide;
      ShapeableImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.ViewIds.ivMoon;
      AppCompatImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.ViewIds.labelQuality;
      View labelQuality = ViewBindings.findChildViewById(rootView, id);
      if (labelQuality == null) {
        break missingId;
      }
      // Delegates to the label binding, which throws with its own message if tvEnd or tvStart is
      // missing inside the included layout.
      LayoutReportLabelBinding binding_labelQuality = LayoutReportLabelBinding.bind(labelQuality);

      id = R.ViewIds.llyQuality;
      LinearLayoutCompat llyQuality = ViewBindings.findChildViewById(rootView, id);
      if (llyQuality == null) {
        break missingId;
      }

      id = R.ViewIds.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.ViewIds.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.ViewIds.tvQuality;
      BoldTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.ViewIds.tvQualityAverage;
      BoldTextView tvQualityAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityAverage == null) {
        break missingId;
      }

      id = R.ViewIds.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.viewGuide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type shows up as ClassCastException only after
      // all ids were found.
      return new LayoutRemindSleepHeaderBinding((ConstraintLayout) rootView, btSleep, btSleepGuide,
          chartQuality, clGuide, clQualityChar, binding_labelQuality, tvDays, tvQualityAverage,
          viewGuide);
    }
    // getResourceName yields the full package:type/entry form, so a missing btSleep is reported
    // with an entry ending in id/btSleep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
